/*
 * Suspends until the repository's updateMain call returns, so it must be called from a coroutine.
 */
package app.ui.main

internal suspend fun MainViewModel.updateMain() {
    mainRepository.updateMain()
}
