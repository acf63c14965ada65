/*
 * Refreshes the message counters held by the counter repository.
 */
package viewmodel2

suspend fun MainActivityViewModel.updateCounter() {
    counterRepository.refreshCounters()
}
