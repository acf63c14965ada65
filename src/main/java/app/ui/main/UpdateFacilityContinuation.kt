/*
 * Suspends until the repository's updateFacility call returns, so it must be called from a
 * coroutine.
 */
package app.ui.main

internal suspend fun MainViewModel.updateFacility() {
    mainRepository.updateFacility()
}
