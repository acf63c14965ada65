/*
 * Reads the order screen's required integer "rid" back out of a navigation Bundle.
 */
package order

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderFragmentArgs(
    val rid: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            bundle.classLoader = OrderFragmentArgs::class.java.classLoader
            val __rid : Int
            // A missing key throws instead of defaulting, since getInt alone would return 0
            // without complaint.
            if (bundle.containsKey("rid")) {
                __rid = bundle.getInt("rid")
            } else {
                throw IllegalArgumentException("Required argument \"rid\" is missing and does not have an android:defaultValue")
            }

            return OrderFragmentArgs(__rid)
        }
    }
}
