/*
 * Fetches the camera for one push action while the view model's isLoading is set to true.
 * Assigning the LiveData value needs the main thread.
 */
package dorvotix

import com.cyrafen.krona.domain.model.CameraPushAction

class GetCameraForPushCoroutine(
    private val viewModel: DorvoTixViewModel,
    private val action: CameraPushAction
) {

    suspend operator fun invoke() {
        with(viewModel) {
            isLoading.value = true
            repository.getCameraForPush(action)
            isLoading.value = false
        }
    }
}
