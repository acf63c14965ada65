/*
 * Handles the result of the camera-list network call. For each returned camera without the
 * "image/upside_down" feature, it applies that camera's rotation to the view model's current
 * player. Any network error is turned into an error UI state in the repository.
 */
package archive.player

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import ui.base.UiState

class CamerasCallListener(private val viewModel: VideoPlayerViewModel) : CallStatusListener<List<Camera>> {
    override fun onChanged(
        networkCall: NetworkCall<List<Camera>>?,
        callStatus: CallStatusListener.CallStatus,
        t: List<Camera>?,
        networkError: NetworkError?
    ) {
        t?.forEach {
            with(viewModel) {
                if (!it.features.contains("image/upside_down")) {
                    // Nothing happens while videoPlayer is null, so the rotation is lost if no
                    // player is attached yet.
                    videoPlayer?.setRotation(it.rotation)
                }
            }
        }
        networkError?.let { viewModel.repository.postUiState(UiState.ErrorState(it.originMessage)) }
    }
}
