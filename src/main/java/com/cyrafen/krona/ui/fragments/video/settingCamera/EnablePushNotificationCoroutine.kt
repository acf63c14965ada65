/*
 * Sends the push notification toggle for the current camera to the repository, posts the returned
 * value as a Notification event, and keeps loading set around the call.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import app.request.EnablePushNotificationRequest
import camerasettings.CameraSettingViewModel
import util.toIntOrZero

suspend fun CameraSettingViewModel.enablePushNotification(isChecked: Boolean) {
    loading.value = true
    val result =  repository.enablePushNotification(
        EnablePushNotificationRequest(
            cameraInfo.value?.id.toIntOrZero(), isChecked
        )
    )
    settingState.value = CameraSettingEvent.Notification(result.toBoolean())
    loading.value = false
}
