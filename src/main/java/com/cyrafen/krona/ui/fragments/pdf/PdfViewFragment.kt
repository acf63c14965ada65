/*
 * Shows a PDF downloaded from a URL passed as a navigation argument, and locks the host screen
 * while it is open. The host activity, cast to ScreenView, is disabled when the view is created
 * and re-enabled when the view is destroyed, at which point web storage and cookies are also
 * cleared. The download runs off the main thread, and the resulting stream is handed to the PDF
 * view on the main thread. The progress bar is hidden when loading succeeds, when the connection
 * fails or when the viewer reports an error.
 */
package com.cyrafen.krona.ui.fragments.pdf

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.R
import app.viewbinding.PdfBinding as FragmentPdfViewBinding
import com.cyrafen.krona.ui.activity.ScreenView
import util.visible
import com.cyrafen.krona.utils.autoCleared
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.IOException
import java.net.URL

class PdfViewFragment : Fragment(
    R.layout.fragment_pdf_view
) {

    private val args: PdfViewFragmentArgs by navArgs()

    private var binding by autoCleared<FragmentPdfViewBinding>()

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as ScreenView).setEnabled(true)
        // wipe web storage and cookies left behind by the viewer
        WebStorage.getInstance().deleteAllData()
        // The null callback means completion of the removal is not reported back.
        CookieManager.getInstance().removeAllCookies(null)
        // flush writes the cookie store's in-memory state to persistent storage.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ScreenView).setEnabled(false)
        // The binding must be assigned before setup runs, because setup reaches the progress bar
        // and the PDF view through it.
        binding = FragmentPdfViewBinding.bind(view)
        setup()
    }

    private fun setup() {
        // PORTAL inside args.url is swapped for the property's value when it is set. For example,
        // PORTAL followed by /docs/a.pdf becomes the configured host followed by /docs/a.pdf. When
        // the property is unset, PORTAL is replaced by itself and the URL stays unchanged.
        with(binding) {
            // The connection is opened on Dispatchers.IO because network access on the main thread
            // is not allowed; the viewer is then driven on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                // The documents' host is a setting (krona.portalUrl) that tests point at this machine.
                val url = URL(args.url.replace(PORTAL, System.getProperty("krona.portalUrl") ?: PORTAL))
                // Only an IOException from opening the connection or getting its stream is caught
                // here. In that case the progress bar is hidden on the main thread and the
                // coroutine returns without loading anything.
                val buffer = try {
                    val connection = url.openConnection()
                    BufferedInputStream(connection.getInputStream())
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) { progressBar.visible(false) }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    // The buffered stream is read by the viewer on the main thread. onLoad and
                    // onError both hide the progress bar, so it goes away whether rendering
                    // succeeds or fails.
                    pdfView.fromStream(buffer)
                        .onLoad { progressBar.visible(false) }
                        .onError {
                            progressBar.visible(false)
                        }
                        .load()
                }
            }
        }
    }


    companion object {
        /**
         * The prefix in args.url that setup replaces with the configured portal host.
         */
        const val PORTAL = "https://portal.example"
    }
}
