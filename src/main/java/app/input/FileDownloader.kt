/*
 * Queues a file download with the system DownloadManager into the public Downloads folder. It
 * names the file from a timestamp and the MIME subtype, and sends an optional bearer token.
 */
package app.input

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import util.format
import java.io.File
import java.util.Date

internal class FileDownloader(context: Context) {

    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    fun enqueueDownload(url: String, mimeType: String?, authToken: String?): Long {
        val mime = mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(File(url).name)) ?: "*/*"
        val fileName = "sample-file-${format(Date(), 2)}.${mime.substringAfterLast("/", mime)}"
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setMimeType(mime)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(fileName)
        authToken?.let {
            request.addRequestHeader("Authorization", "Bearer $it")
        }
        // Returns the DownloadManager id used to track this download.
        return downloadManager.enqueue(
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        )
    }
}
