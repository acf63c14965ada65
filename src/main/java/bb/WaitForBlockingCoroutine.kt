/*
 * Suspends, refreshing the persons list, until the view model stops being blocked.
 */
package bb

import bb.TrustPersonsViewModel

class WaitForBlockingCoroutine(
    private val viewModel: TrustPersonsViewModel
) {
    suspend fun run() {
        viewModel.checkUnblocked()
    }
}
