/*
 * Fetches the camera list through the Zentarix SDK for the current camera id and turns each
 * camera's features into a ZentarixCamera event. loading is set true first and is reset at once
 * when no call can be built. Errors are posted to the repository as an ErrorState with the error's
 * origin message.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import ui.base.UiState.ErrorState
import util.toIntOrZero
import java.util.Objects

suspend fun CameraSettingViewModel.getActualConfigCamera() {
    loading.value = true
    val zentarix = initZentarixSdk(cameraInfo.value?.id.toIntOrZero())
    val call = zentarix?.api5Service?.getCameras()
    // A null SDK instance or a null api5Service also gives null here, so this early return covers
    // those cases too.
    if (call == null) {
        loading.value = false
        return
    }
    call.enqueue(object : CallStatusListener<List<Camera>> {
        override fun onChanged(
            networkCall: NetworkCall<List<Camera>>?,
            status: CallStatusListener.CallStatus,
            cameras: List<Camera>?,
            error: NetworkError?
        ) {
            (cameras as MutableList<Camera>?)?.forEach {
                Objects.toString(it)
                // Each camera overwrites cameraId and settingState, so when several cameras come
                // back the last one in the list wins.
                cameraId = it.id
                // Only the features the settings screen can show are kept
                settingState.value = CameraSettingEvent.ZentarixCamera(it.features.mapNotNull { item ->
                    when (item) {
                        "motion_detector", "sound_detector", "mute_sound", "sound" -> item
                        else -> null
                    }
                }, it)
            }
            if (error != null) repository.postUiState(
                ErrorState(
                    error.originMessage
                )
            )
            // Once the call is enqueued, loading clears only inside this callback, after success or error.
            loading.value = false
        }
    })
}
