/*
 * Shows a non-cancellable error dialog for a VideoSourceType. The error's message becomes the
 * title, and its info resource, when present, is shown below it. The error is kept in the fragment
 * arguments and read back on each access. The close icon and the OK button both only dismiss.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.DialogVideoDownloadErrorBinding
import com.cyrafen.krona.video.VideoSourceType

internal class VideoDownloadErrorDialog() : DialogFragment(R.layout.dialog_video_download_error) {

    // Kept in the arguments, so the dialog is re-created with its error after a rotation.
    constructor(error: VideoSourceType) : this() {
        arguments = bundleOf("error" to error)
    }

    /**
     * Throws if there are no arguments, and the cast throws if the stored value is missing.
     */
    private val error: VideoSourceType
        get() = requireArguments().getSerializable("error") as VideoSourceType

    private val binding: DialogVideoDownloadErrorBinding by viewBinding(DialogVideoDownloadErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {
            titleView.text = error.message
            // infoView is made visible only here, so with no info resource it keeps the visibility
            // set in the layout.
            error.infoResId?.let {
                infoView.setText(it)
                infoView.isVisible = true
            }

            closeIcon.setOnClickListener { dismiss() }
            okButton.setOnClickListener { dismiss() }
        }
    }

}
