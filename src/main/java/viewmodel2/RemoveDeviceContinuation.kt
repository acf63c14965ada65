/*
 * Unsubscribes this device from push notifications through the push repository.
 */
package viewmodel2

suspend fun MainActivityViewModel.removeDevice() {
    pushRepository.unsubscribeNotifications()
}
