/*
 * Holds the two arguments the SMS code screen receives, a request id and whether the back button
 * is enabled, and rebuilds them from a Bundle. fromBundle requires both keys and a non-null rid,
 * and throws IllegalArgumentException otherwise.
 */
package sms

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterSmsCodeFragmentArgs(
    val rid: String,
    val isBackButtonEnable: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterSmsCodeFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(EnterSmsCodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("rid")) {
                throw IllegalArgumentException("Required argument \"rid\" is missing and does not have an android:defaultValue")
            }
            val rid : String?
            rid = bundle.getString("rid")
            if (rid == null) {
                throw IllegalArgumentException("Argument \"rid\" is marked as non-null but was passed a null value.")
            }
            // This presence check is needed because getBoolean would otherwise return false for a
            // missing key.
            if (!bundle.containsKey("isBackButtonEnable")) {
                throw IllegalArgumentException("Required argument \"isBackButtonEnable\" is missing and does not have an android:defaultValue")
            }
            val isBackButtonEnable : Boolean
            isBackButtonEnable = bundle.getBoolean("isBackButtonEnable")
            return EnterSmsCodeFragmentArgs(rid, isBackButtonEnable)
        }
    }
}
