/*
 * Suspends while the main repository runs getSecurityControl.
 */
package app.ui.main

class SecurityControlCoroutine(private val viewModel: MainViewModel) {
    suspend fun execute() {
        viewModel.mainRepository.getSecurityControl()
    }
}
