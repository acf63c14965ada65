/*
 * Holds the one required Discount navigation argument; fromBundle rebuilds it from a Bundle and
 * throws unless the key discount holds a non-null value.
 */
package jb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.Discount
import java.io.Serializable

data class DiscountInfoArgs(val discount: Discount) : NavArgs {
  override fun toString(): String = "DiscountInfoFragmentArgs(discount=$discount)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscountInfoArgs {
      // Lets the bundle find the Discount class when it unmarshals parcelled data.
      bundle.setClassLoader(DiscountInfoArgs::class.java.classLoader)
      val discount: Discount?
      if (bundle.containsKey("discount")) {
        // Checked on the class, not the value: Discount must be Parcelable or Serializable to be
        // read back.
        discount = if (Parcelable::class.java.isAssignableFrom(Discount::class.java)
          || Serializable::class.java.isAssignableFrom(Discount::class.java)
        ) {
          bundle.get("discount") as Discount?
        } else {
          throw UnsupportedOperationException(
            Discount::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (discount == null) {
          throw IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"discount\" is missing and does not have an android:defaultValue")
      }
      return DiscountInfoArgs(discount)
    }
  }
}
