package app.documentinfo

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.cyrafen.krona.ui.fragments.support.document.info.DocumentInfoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * The document menu (R.array.document_info_menu). Its one entry, share, downloads the document into
 * the app's documents folder (a FileProvider path) and hands the file to the share sheet.
 */
class MenuItemClickListener(
    val items: Array<String>,
    private val fragment: DocumentInfoFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val url = fragment.documentUrl
        val documentsDir = File(fragment.requireContext().filesDir, "documents")
        fragment.lifecycleScope.launch {
            val file = try { withContext(Dispatchers.IO) {
                documentsDir.mkdirs()
                val file = File(documentsDir, url.substringAfterLast('/'))
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            } } catch (e: IOException) { return@launch }
            DocumentInfoFragment.ShareFileCallback(fragment).invoke(file)
        }
    }
}
