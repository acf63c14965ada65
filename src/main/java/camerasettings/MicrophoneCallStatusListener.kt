/*
 * Handles the first step of the microphone change. When the microphone-sound call succeeds, it
 * sends the same enabled value as the "microphone/enabled" config key. When the call fails, it
 * posts any error to the UI and sets loading3 back to false.
 */
package camerasettings

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import ui.base.UiState
import com.cyrafen.krona.ui.fragments.video.settingCamera.MicrophoneToggleAction

class MicrophoneCallStatusListener(
    private val viewModel: CameraSettingViewModel,
    private val enabled: Boolean
) : CallStatusListener<Void> {

    override fun onChanged(
        call: NetworkCall<Void>?,
        status: CallStatusListener.CallStatus,
        data: Void?,
        error: NetworkError?
    ) {
        when (status) {
            CallStatusListener.CallStatus.SUCCEEDED -> {
                // On success a second request goes out, and updateCameraConfig sets loading3 true
                // again until that request's result comes in.
                viewModel.updateCameraConfig(
                    viewModel.sdkHolder,
                    "microphone/enabled",
                    enabled,
                    action = MicrophoneToggleAction(viewModel)
                )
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
