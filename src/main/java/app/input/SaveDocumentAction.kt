package app.input

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * @param context context of app
 * @param uri uri of file that need to store in local app storage
 * @param fileNamePrefix prefix that is added to the filename
 */
class SaveDocumentAction(
    private val context: Context,
    private val uri: Uri,
    private val fileNamePrefix: String
) {

    /**
     * Function that saves [uri]-file's content to local app storage
     * @return file in application's local storage
     */
     fun saveFile(): File {
        // Keeping only the name part stops slashes from leaving documents/. An unknown display
        // name leaves just the prefix.
        val displayName = File(FileUtils.getDisplayName(context = context, uri = uri) ?: "").name
        val documentsDir = File(context.filesDir, "documents")
        if (!documentsDir.exists()) documentsDir.mkdirs()
        val file = File(documentsDir, "$fileNamePrefix$displayName")
        val inputStream = context.contentResolver.openInputStream(uri)
        // An existing file with this name is returned as is, without copying the new content.
        if (!file.exists())
            FileOutputStream(file).use { fos ->
                inputStream?.use { it.copyTo(fos) }
            }
        else inputStream?.close()
        return file
    }

}
