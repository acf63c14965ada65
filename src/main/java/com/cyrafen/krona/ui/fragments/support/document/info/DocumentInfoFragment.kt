/*
 * Displays one remote document, building its address from the navigation url argument appended to
 * a documents host. Image URLs go to a zoomable WebView. Any other URL is opened as a stream on
 * the IO dispatcher and handed to the PDF view on the main thread; an IOException instead hides
 * the spinner and shows an error dialog. The toolbar menu button opens a dialog of actions handled
 * by MenuItemClickListener. The nested callback classes let other objects trigger showMenu or the
 * private shareFile. onDestroy wipes WebView storage and cookies.
 */
package com.cyrafen.krona.ui.fragments.support.document.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebStorage
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dispatch2.CrashlyticsTask
import app.documentinfo.DocumentInfoArgs
import app.documentinfo.DocumentInfoViewModel
import app.documentinfo.MenuItemClickListener
import app.input.ImagePicker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentDocumentInfoBinding
import util.trackScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.loadUrl
import util.setVisible
import ui.dialogs.ErrorDialog
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Locale

class DocumentInfoFragment : Fragment(R.layout.fragment_document_info) {

    private val binding: FragmentDocumentInfoBinding by viewBinding(FragmentDocumentInfoBinding::bind)
    /**
     * The view model is created with documentUrl on first access, and that getter reads navArgs,
     * so it only works once the fragment has its arguments.
     */
    private val viewModel: DocumentInfoViewModel by viewModel { parametersOf(documentUrl) }
    private val navArgs: DocumentInfoArgs by navArgs()
    val fileHandler = ImagePicker(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreen(R.string.analytics_screen_help_document_opened)
        // Captured as a local so the coroutine and callbacks below all use this one binding
        // reference.
        val binding = this.binding
        binding.toolbarDocsView.setTitleText(navArgs.title)

        // Images are shown in the web view, everything else is rendered as PDF
        if (documentUrl.endsWith(".png", ignoreCase = true) || documentUrl.endsWith(".jpg", ignoreCase = true)) {
            // The check ignores case, so "SCAN.JPG" opens here, while ".jpeg", ".gif" or a query
            // string after the extension falls through to the PDF branch.
            binding.pdfView.setVisible(false)
            binding.webView.setVisible(true)

            val webSettings: WebSettings = binding.webView.settings
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            binding.webView.loadUrl(documentUrl, binding.progressBar)
        } else {
            binding.pdfView.setVisible(true)
            binding.webView.setVisible(false)

            // This runs in the fragment's lifecycleScope, which is cancelled when the fragment is
            // destroyed, not when its view is.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A malformed address also lands in the catch below, because
                    // MalformedURLException is a subclass of IOException.
                    val input = BufferedInputStream(URL(documentUrl).openConnection().getInputStream())
                    // The PDF view is configured on the main thread because it touches views; the
                    // stream is passed still open rather than read here.
                    withContext(Dispatchers.Main) {
                        val configurator = binding.pdfView.fromStream(input)
                        configurator.onLoad(CrashlyticsTask(binding))
                        configurator.load()
                    }
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.setVisible(false)
                        ErrorDialog(requireContext()).show()
                    }
                }
            }
        }
        binding.toolbarDocsView.menuButton.setOnClickListener { showMenu() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop any web data the document viewer may have stored
        WebStorage.getInstance().deleteAllData()
        // WebStorage and CookieManager are process-wide singletons, so this clears data for every
        // WebView in the app. The null argument means no completion callback, and flush writes the
        // removal to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun showMenu() {
        // The listener receives the same names array shown in the dialog, together with this
        // fragment.
        val itemNames = resources.getStringArray(R.array.document_info_menu)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setItems(itemNames, MenuItemClickListener(itemNames, this))
        dialogBuilder.show()
    }

    private fun shareFile(file: File) {
        // The authority, package name plus ".provider", must match a FileProvider declared in the
        // manifest whose paths cover the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        val onFileUriShare = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            file
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The extension is lowercased because the MIME lookup is case-sensitive: a URI ending
            // "guide.PDF" yields "pdf", which maps to "application/pdf". An unmapped extension
            // leaves the type null.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(onFileUriShare.toString())
                    .lowercase(Locale.getDefault())
            )
            // Without this grant, the receiving app could not read the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, onFileUriShare)
        }
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * The url argument is appended as a path to the documents' host (the system property
     * krona.documentsUrl names another); recomputed on every read.
     */
    val documentUrl: String
        get() = "${System.getProperty("krona.documentsUrl") ?: "https://www.company.example"}${navArgs.url}"

    /**
     * Wraps the fragment as a one-argument function. It opens the menu only when the argument is
     * true and throws ClassCastException if the argument is not a Boolean.
     */
    class ShowMenuCallback(
        private val activity: DocumentInfoFragment
    ) : (Any) -> Unit {
        override fun invoke(any: Any) {
            if (any as Boolean) {
                activity.showMenu()
            }
        }
    }

    /**
     * Being nested lets this class reach the private shareFile. Its argument must be a File, or
     * the cast throws.
     */
    class ShareFileCallback(private val activity: DocumentInfoFragment) : (Any) -> Unit {
        override fun invoke(any: Any) = activity.shareFile(any as File)
    }
}
