/*
 * Holds a refresh flag read once from the repository at creation.
 */
package app.ui.history

import repository.PaymentRepository
import ui.base.BaseViewModel

class HistoryViewState(val repository: PaymentRepository) :
    BaseViewModel(repository) {

    var needsRefresh: Boolean = repository.isRefreshNeeded
}
