/*
 * Navigation arguments for a web view screen, rebuilt from a Bundle by fromBundle.
 */
package krona.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String,
    val isToolbarVisible: Boolean
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set before any value is read, so values are unparcelled with
            // this class's loader.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __url : String
            if (bundle.containsKey("url")) {
                // A present key holding null is rejected just like a missing one, which keeps url
                // non-null.
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __isToolbarVisible : Boolean
            // Both arguments are required: a missing key throws IllegalArgumentException instead
            // of falling back to a default.
            if (bundle.containsKey("isToolbarVisible")) {
                __isToolbarVisible = bundle.getBoolean("isToolbarVisible")
            } else {
                throw IllegalArgumentException("Required argument \"isToolbarVisible\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__url, __isToolbarVisible)
        }
    }
}
