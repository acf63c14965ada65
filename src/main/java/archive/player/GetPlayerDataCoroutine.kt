/*
 * Fetches the camera's player data and gives its access token to the network SDK. It then queues
 * the camera-list request and publishes the player, with the loading flag set around the work.
 */
package archive.player

import com.zentarix.sdk.network.data.v5.auth.AccessToken

suspend fun VideoPlayerViewModel.getPlayerData(cameraId: Int) {
    // Setting .value on LiveData requires the main thread, so this coroutine must run there.
    loadingLiveData.value = true
    selectedPlayer = repository.getCameraPlayer(cameraId)
    val tokenJson = playerController.buildAccessTokenJson(selectedPlayer)
    val accessToken = AccessToken.fromJson(tokenJson)
    playerController.networkSdk?.setAccessToken(accessToken)
    playerController.networkSdk?.api5Service?.getCameras()?.enqueue(CamerasCallListener(this))
    cameraPlayerLiveData.value = selectedPlayer
    loadingLiveData.value = false
}
