/*
 * Creates intents for taking a photo into a new MediaStore entry or picking an existing image.
 */
package app.input

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object CameraIntents {

    var capturedImageUri: Uri? = null

    fun createCaptureIntent(context: Context): Intent {
        // The new entry's uri is kept in capturedImageUri so the caller can read the photo once
        // the camera returns; insert may yield null.
        capturedImageUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        )
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        }
    }

    /**
     * One Intent instance is shared by every caller.
     */
    val pickImageIntent = Intent(
        Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
}
