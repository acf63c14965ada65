/*
 * Suspends while the main repository loads the actual facility for the given id.
 */
package app.ui.main

class ActualFacilityCoroutine(private val viewModel: MainViewModel, private val facilityId: Int) {
    suspend fun execute() {
        viewModel.mainRepository.getActualFacility(facilityId)
    }
}
