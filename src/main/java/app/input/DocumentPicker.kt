/*
 * Holds one shared intent that opens the system document picker.
 */
package app.input

import android.content.Intent

object DocumentPicker {

    val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)

}
