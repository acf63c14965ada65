/*
 * Shows a URL from navigation arguments in a WebView, with an optional toolbar. While the view
 * exists, it calls setEnabled(false) on the host activity and restores it with true on teardown.
 * Teardown also wipes all WebView storage and cookies.
 */
package com.cyrafen.krona.ui.views

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.R
import app.viewbinding.FragmentWebViewBinding
import com.cyrafen.krona.ui.activity.ScreenView
import com.cyrafen.krona.utils.autoCleared
import krona.listeners.WebViewFragmentArgs
import util.setVisible
import util.setupWebView

class WebViewFragment : Fragment(R.layout.fragment_web_view) {

    private var binding: FragmentWebViewBinding by autoCleared()

    private val viewModel: WebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as ScreenView).setEnabled(false)
        binding = FragmentWebViewBinding.bind(view)
        binding.toolbarWebView.setVisible(viewModel.isToolbarVisible)
        binding.webView.setupWebView(
            url = viewModel.url,
            progressBar = binding.progressBar
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as ScreenView).setEnabled(true)
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        // Flush writes the cookie removal to persistent storage right away.
        CookieManager.getInstance().flush()
    }
}
