/*
 * Navigation arguments for the facility dialog, holding an array of facilities and an rid, which
 * fromBundle rebuilds from a Bundle.
 */
package ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.Facility

data class FacilityDialogArgs(
  val facility: Array<Facility>,
  val rid: Int  
) : NavArgs {
    
  

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacilityDialogArgs {
      // Setting the class loader lets the bundle unparcel Facility objects.
      bundle.setClassLoader(FacilityDialogArgs::class.java.classLoader)
      val __facility : Array<Facility>?
      if (bundle.containsKey("facility")) {
        // Each parcelable is cast to Facility, so a wrong type throws ClassCastException; a stored
        // null array throws the IllegalArgumentException below.
        __facility = bundle.getParcelableArray("facility")?.map { it as Facility }?.toTypedArray()
        if(__facility == null) throw IllegalArgumentException("Argument \"facility\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"facility\" is missing and does not have an android:defaultValue")
      }
      val __rid : Int
      if (bundle.containsKey("rid" )) {
        __rid = bundle.getInt("rid")
      } else {
        throw IllegalArgumentException("Required argument \"rid\" is missing and does not have an android:defaultValue")
      }
      return FacilityDialogArgs(__facility, __rid )
    }
  }
}
