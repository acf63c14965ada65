/*
 * Runs one add-frozen request: raises the view model's loading flag, calls the repository, lowers
 * the flag, then posts any returned error text.
 */
package app.stopinfo

class AddFrozenTask(
        private val viewModel: StopInfoViewModel,
        private val reasonId: String,
        private val startDate: String,
        private val endDate: String,
        private val objectId:String
) {

    suspend fun run() {
        viewModel.setLoading(true)
        val errorMessage = viewModel.repository.addFrozen(reasonId, startDate, endDate, objectId)
        viewModel.setLoading(false)
        // A null result means success, so no error event is sent.
        errorMessage?.let { viewModel.mutableError.value = it }
    }
}
