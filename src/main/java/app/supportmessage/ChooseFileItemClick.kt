package app.supportmessage

import android.content.DialogInterface
import android.content.Intent
import app.input.CameraIntents
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

/**
 * One row of the "attach a file" chooser: 0 takes a photo, 1 picks from the gallery, any other
 * row picks a file. [items] are the rows as shown.
 */
class ChooseFileItemClick(
    private val items: Array<String>,
    private val fragment: SupportMessageFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> fragment.captureLauncher.launch(CameraIntents.createCaptureIntent(fragment.requireContext()))
            1 -> fragment.pickMediaLauncher.launch(CameraIntents.pickImageIntent)
            else -> fragment.pickFileLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }
}
