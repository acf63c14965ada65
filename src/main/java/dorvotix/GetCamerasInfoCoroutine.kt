/*
 * Requests info for the given camera ids while the view model's isLoading flag is held true.
 */
package dorvotix

class GetCamerasInfoCoroutine(
    private val viewModel: DorvoTixViewModel,
    private val cameraIds: List<Int>
) {

    suspend operator fun invoke() {
        with(viewModel) {
            isLoading.value = true
            repository.getCamerasInfo(cameraIds)
            isLoading.value = false
        }
    }
}
