/*
 * Navigation arguments for the sound setting dialog, holding one sensitivity value that fromBundle
 * reads from a Bundle.
 */
package ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingSoundDialogArgs(val sensitivity: Int = 0): NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingSoundDialogArgs {
            bundle.setClassLoader(SettingSoundDialogArgs::class.java.classLoader)
            val __sensitivity : Int
            // Unlike a required argument, a missing sensitivity falls back to 0 instead of
            // throwing.
            if (bundle.containsKey("sensitivity")) {
                __sensitivity = bundle.getInt("sensitivity")
            } else {
                __sensitivity = 0
            }
            return SettingSoundDialogArgs(__sensitivity )
        }
    }

}
