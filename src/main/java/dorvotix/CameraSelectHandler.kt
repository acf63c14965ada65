package dorvotix

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.ui.fragments.video.monitoring.DorvoTixFragment
import app.viewbinding.ItemCameraBinding

/**
 * Handles selection of a camera item
 */
class CameraSelectHandler(private val fragment: DorvoTixFragment) : (CameraInfo, Int, ItemCameraBinding) -> Unit {

    /**
     * -99 (the popup button) selects the info for the settings sheet; a preview tap selects the
     * tapped camera by its id for the player.
     */
    override fun invoke(info: CameraInfo, position: Int, binding: ItemCameraBinding) {
        val id = position
        // -99 requests the camera settings instead of the player
        with(fragment.findNavController()) {
            val actionId =
                if (id == -99) R.id.cameraSettingDialog else R.id.cameraPlayerFragment
            // Navigation runs before the repository selection call.
            navigate(actionId)
        }
        with(fragment.viewModel) {
            if (id == -99) repository.selectCamera(info)
            else repository.selectCameraById(info.id)
        }
    }
}
