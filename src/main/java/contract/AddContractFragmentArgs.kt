/*
 * Holds the isLogIn flag as navigation arguments. fromBundle rebuilds it from a Bundle and throws
 * IllegalArgumentException when the key is absent, because the flag has no default.
 */
package contract

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddContractFragmentArgs(
        val isLogIn: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddContractFragmentArgs {
            bundle.classLoader = AddContractFragmentArgs::class.java.classLoader
            val __isLogIn : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide the absence.
            if (bundle.containsKey("isLogIn")) {
                __isLogIn = bundle.getBoolean("isLogIn")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"isLogIn\" is missing and does not have an android:defaultValue")
            }
            return AddContractFragmentArgs(__isLogIn)
        }
    }
}
