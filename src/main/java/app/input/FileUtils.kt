/*
 * Reads metadata of content URIs and copies picked content into app storage. getDisplayName
 * supplies the name under which copyToCache stores the copy in the cache's documents folder,
 * adding a number when the name is taken. queryDataPath reads the _data column, and
 * imagesDirectory creates its folder on first access.
 */
package app.input

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    val allowedExtensions = listOf("doc", "docx", "xls", "xlsx", "pdf", "png", "jpeg", "jpg")


    /**
     * Returns the first row's _data value, or null for a null uri, a null or empty cursor, or any
     * exception; the cursor is closed in every case.
     */
    fun queryDataPath(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        if (uri == null) return null
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }


    fun getDisplayName(context: Context, uri: Uri): String?  {
        val contentResolver = context.contentResolver
        // a uri without a known type has no name to read
        contentResolver.getType(uri) ?: return null
        val cursor = contentResolver.query(uri, null, null, null, null)
        return cursor?.use { c -> c.run {
            val nameIndex = getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Null when the provider has no display-name column or returns no rows.
            val inputFileName = if (nameIndex >= 0 && moveToFirst()) getString(nameIndex) else null
            close()
            inputFileName
        } }
    }


    val Context.imagesDirectory: File
        get() {
            val imageDirectory = File(
                filesDir.path,
                "/images/"
            )
            // The folder is created on first read, so later reads find it in place.
            if (!imageDirectory.isDirectory) {
                imageDirectory.mkdir()
            }
            return imageDirectory
        }


    fun copyToCache(context: Context, uri: Uri): String {
        var displayName = File(getDisplayName(context = context, uri = uri) ?: "").name
        val documentsDir = File(context.cacheDir, "documents")
        if (!documentsDir.exists()) documentsDir.mkdirs()
        val file = File(documentsDir, displayName)
        var newFile: File? = file
        // On a clash the name splits at its first dot, so with "a.b.pdf" present the copy becomes
        // "a(1).b.pdf", then "a(2).b.pdf" if that exists too.
        if (file.exists()) {
            var fileName = displayName
            var extension = ""
            var index = 0
            index = displayName.indexOf('.')
            if (index > 0) {
                fileName = displayName.substring(0, index)
                extension = displayName.substring(index)
            }
            var version = 0
            // append "(n)" to the name until it no longer clashes with an existing file
            while (newFile?.exists() == true) {
                version++
                displayName = "$fileName($version)$extension"
                newFile = File(documentsDir, displayName)
            }
        }
        try {
            // If createNewFile returns false or throws, newFile becomes null and no stream is
            // opened or copied.
            newFile = if (newFile != null && newFile.createNewFile()) newFile else null
        } catch (e: IOException) {
            e.printStackTrace()
            newFile = null
        }
        val inputStream = if (newFile != null) context.contentResolver.openInputStream(uri) else null
        newFile?.also { file ->
            inputStream.use { input ->
                FileOutputStream(file).use { fos ->
                    input?.copyTo(fos)
                }
            }
        }
        // Returns the copy's path, or an empty string when no file could be created.
        return newFile?.path ?: ""
    }




}
