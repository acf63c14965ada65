package app.input

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * class that deletes the passed file-uri from file-storage of app
 * @param fileUri uri whose last path segment names the file in the documents folder
 * @param appContext context needed to get path to file-storage of app
 */
class DeleteFileAction(
    private val fileUri: Uri,
    private val appContext: Context
) {

    /**
     * Function delete file stored at [fileUri] from local storage of app
     *
     * @return result of [File.delete], or a failure if an exception was thrown
     */
    fun deleteFile(): Result<Boolean> = runCatching {
        // Only the name part of the last segment is kept, so nested paths land in documents/. A
        // null segment becomes the literal name "null".
        val pathToFile = File(appContext.filesDir, "documents/${fileUri.lastPathSegment?.let { File(Uri.parse(it).toString()).name }}")
            // Returns false when the file is missing. Thrown errors become a failed Result.
            pathToFile.delete()
    }.onFailure {
        it.printStackTrace()
    }


}
