/*
 * Builds the stop-info screen's arguments from a navigation Bundle and checks each key as it reads
 * it. tittleText and buttonText must be present and non-null; reasoneStop, startDate, endDate and
 * periodId must be present but may hold null; objectId may be missing and then becomes null. Any
 * failed check throws IllegalArgumentException, so no partly filled arguments object is ever
 * returned.
 */
package app.stopinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class StopInfoFragmentArgs(
        val tittleText: String,
        val buttonText: String,
        val reasoneStop: String?,
        val startDate: String?,
        val endDate: String?,
        val periodId: String?,
        val objectId:String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StopInfoFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its stored values.
            bundle.setClassLoader(StopInfoFragmentArgs::class.java.classLoader)
            // objectId is the one optional key: when it is missing, the result is null rather than
            // an exception.
            val __objectId: String?
            if (bundle.containsKey("objectId")) {
                __objectId = bundle.getString("objectId")
            } else {
                __objectId = null
            }
            val __tittleText: String?
            if (bundle.containsKey("tittleText")) {
                __tittleText = bundle.getString("tittleText")
                // A present key whose stored value is null still fails, because this property is
                // non-null.
                if (__tittleText == null) {
                    throw IllegalArgumentException("Argument \"tittleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tittleText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText: String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // The bundle key is spelled "reasoneStop", the same as the property; a bundle that
            // uses any other spelling throws here. The key must exist, but a stored null is
            // accepted.
            val __reasonStop: String?
            if (bundle.containsKey("reasoneStop")) {
                __reasonStop = bundle.getString("reasoneStop")
            } else {
                throw IllegalArgumentException("Required argument \"reasoneStop\" is missing and does not have an android:defaultValue")
            }
            val __startDate: String?
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getString("startDate")
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            val __endDate: String?
            if (bundle.containsKey("endDate")) {
                __endDate = bundle.getString("endDate")
            } else {
                throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
            }
            val __periodId: String?
            if (bundle.containsKey("periodId")) {
                __periodId = bundle.getString("periodId")
            } else {
                throw IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue")
            }
            // Values go in positionally in constructor order, so objectId is passed last although
            // it is read first. Example: a bundle holding only tittleText and buttonText never
            // gets here, because the reasoneStop check throws.
            return StopInfoFragmentArgs(__tittleText, __buttonText, __reasonStop, __startDate,__endDate,__periodId,__objectId)

        }
    }
}
