/*
 * Runs one edit-frozen request in the same order as adding: loading on, repository call with the
 * frozen and period ids, loading off, then any non-null error text goes to mutableError.
 */
package app.stopinfo

class EditFrozenTask(
        private val viewModel: StopInfoViewModel,
        private val frozenId: String,
        private val reasonId: String,
        private val startDate: String,
        private val endDate: String,
        private val periodId: String
) {

    suspend fun run() {
        viewModel.setLoading(true)
        val errorMessage = viewModel.repository.editFrozen(frozenId, reasonId, startDate, endDate, periodId)
        viewModel.setLoading(false)
        errorMessage?.let { viewModel.mutableError.value = it }
    }
}
