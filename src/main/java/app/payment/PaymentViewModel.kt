/*
 * Holds the payment screen's state: a repository-backed contract pager, the last queue status
 * code, and the flag ContractClickHandler clears when it opens the balance dialog.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.PaymentRepository
import com.cyrafen.krona.domain.model.Contract
import paging.PageState
import paging.PagingManager
import ui.base.BaseViewModel

class PaymentViewModel(
  val repository: PaymentRepository
): BaseViewModel(repository) {
  val queueStatus: MutableLiveData<Int?> = MutableLiveData()

  /**
   * A null repository page is replaced by PageState(null), so the pager never receives null.
   */
  val contractsPager: PagingManager<Contract> = PagingManager<Contract>(viewModelScope,
      { currentPage -> repository.requestContractsPaging(currentPage) ?: PageState(null) })

  var balanceDialogEnabled: Boolean = true
}
