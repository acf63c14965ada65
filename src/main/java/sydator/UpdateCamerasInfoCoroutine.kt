/*
 * Asks the view model's repository to refresh camera info for one index.
 */
package sydator

internal suspend fun updateCamerasInfoCoroutine(vm: SydaTorViewModel, index: Int) {
    val repository = vm.repository
    repository.updateCameraInfo(index)
}
