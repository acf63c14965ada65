/*
 * Reads the screen's single navigation argument from a Bundle. When the isNavigateFromAppeals key
 * is absent, the flag defaults to false, matching the constructor default.
 */
package app.supportmessage

import android.os.Bundle
import androidx.navigation.NavArgs

data class SupportMessageFragmentArgs(
    val isNavigateFromAppeals: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportMessageFragmentArgs {
            bundle.setClassLoader(SupportMessageFragmentArgs::class.java.classLoader)
            return SupportMessageFragmentArgs(
                if (bundle.containsKey("isNavigateFromAppeals")) bundle.getBoolean("isNavigateFromAppeals") else false
            )
        }
    }
}
