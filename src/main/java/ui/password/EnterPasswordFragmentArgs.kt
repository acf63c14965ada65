/*
 * Reads the required email argument from a navigation Bundle. fromBundle sets the class loader,
 * then throws IllegalArgumentException if the key is absent or its value is null, so any returned
 * instance always has a non-null email.
 */
package ui.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterPasswordFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPasswordFragmentArgs {
            bundle.classLoader = EnterPasswordFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return EnterPasswordFragmentArgs(email)
        }
    }
}
