/*
 * Navigates from the monitoring fragment to the WebView destination. The argument bundle passes a
 * fixed page address under "url" and false under "isToolbarVisible".
 */
package dorvotix

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.video.monitoring.DorvoTixFragment

/**
 * The fragment action to open video monitoring WebView fragment
 */
class OpenWebViewAction(private val fragment: DorvoTixFragment) : () -> Unit {

    override fun invoke() {
        val navController = fragment.findNavController()
        val url = "https://www.provider.example/video/"
        val bundle = Bundle().apply {
            putString("url", url)
            putBoolean("isToolbarVisible", false)
        }
        // This action is resolved against the current destination, so it must run while the
        // monitoring fragment is current.
        val action = R.id.action_dorvoTixFragment_to_webViewFragment
        navController.navigate(action, bundle)
    }
}
