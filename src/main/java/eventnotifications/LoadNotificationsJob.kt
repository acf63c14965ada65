/*
 * Shows loading4 while the repository loads the camera's notifications.
 */
package eventnotifications

suspend fun loadNotificationsJob(viewModel: EventNotificationsViewModel, cameraId: Int) {
    viewModel.loading4.value = true
    viewModel.repository.loadNotifications(cameraId)
    viewModel.loading4.value = false
}
