package archive.player

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import ui.base.UiState

class CamerasCallListener(private val viewModel: VideoPlayerViewModel) : CallStatusListener {
    override fun onChanged(
        networkCall: NetworkCall?,
        callStatus: CallStatusListener.CallStatus,
        t: Any?,
        networkError: NetworkError?
    ) {
        (t as List<Camera>?)?.forEach {
            with(viewModel) {
                // Cameras with the upside_down feature keep the player's current rotation.
                if (!it.features.contains("image/upside_down")) {
                    videoPlayer?.setRotation(it.rotation)
                }
            }
        }
        // A network error is posted as an error state.
        networkError?.let { viewModel.repository.postState(UiState.ErrorState(it.originMessage)) }
    }
}
