/*
 * Handles a call with no response body. On success it reloads the camera config, and on failure it
 * posts any error and sets loading3 back to false. Other statuses are ignored.
 */
package camerasettings

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import ui.base.UiState
import com.cyrafen.krona.ui.fragments.video.settingCamera.getActualConfigCamera

class ViewModelCallStatusListener(
    private val viewModel: CameraSettingViewModel
) : CallStatusListener<Void> {

    override fun onChanged(
        call: NetworkCall<Void>?,
        status: CallStatusListener.CallStatus,
        data: Void?,
        error: NetworkError?
    ) {
        when (status) {
            CallStatusListener.CallStatus.SUCCEEDED -> {
                // On success loading3 is not changed here, so the reload that follows is left to
                // end the loading.
                with(viewModel) { launch { getActualConfigCamera() } }
            }
            CallStatusListener.CallStatus.FAILED -> {
                error?.let {
                    viewModel.repository.postUiState(UiState.ErrorState(it.originMessage))
                }
                viewModel.loading3.value = false
            }
            else -> Unit
        }
    }
}
