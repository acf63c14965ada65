/*
 * Navigation arguments for the dialog, holding one flag read from a Bundle.
 */
package ui.dialogs.infoOfMessage

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoOfMessageDialogArgs(val isObject: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoOfMessageDialogArgs {
            bundle.setClassLoader(InfoOfMessageDialogArgs::class.java.classLoader)
            val `__isObject`: Boolean
            // A missing key yields false, which matches the constructor default, so a bundle
            // without it still parses.
            if (bundle.containsKey("isObject")) {
                `__isObject` = bundle.getBoolean("isObject")
            } else {
                `__isObject` = false
            }
            return InfoOfMessageDialogArgs(`__isObject`)
        }
    }
}
