/*
 * Click handler that records the selected camera in the repository and on the current cameras
 * value, then opens the camera settings dialog.
 */
package app.player

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class CameraSettingsClickListener(private val fragment: PlayerFragment):
    Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(param1: View) {
        val cameraInfo = fragment.viewModel.cameraList[fragment.viewModel.selectedIndex]
        fragment.viewModel.repository.setSelectedCamera(cameraInfo)
        // With the safe call, nothing is written while the LiveData holds no value yet.
        fragment.viewModel.cameras.value?.position = fragment.viewModel.selectedIndex
        fragment.findNavController()
            .navigate(R.id.cameraSettingDialog, null, null)
    }
}
