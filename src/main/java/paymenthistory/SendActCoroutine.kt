/*
 * Posts an act through the view model's repository, sets a loading ActStatus for the row index,
 * then replaces it with the queue's status code.
 */
package paymenthistory

import com.cyrafen.krona.domain.model.ActStatus

internal suspend fun sendActCoroutine(vm: PaymentHistoryViewModel, actId: String, actType: String, index: Int) {
    val repository = vm.repository
    val actStatus = vm.actStatus
    val queueId = repository.postAct(actType, actId)
    actStatus.value = ActStatus(index, null, true)
    val qs = repository.getActQueueStatus(queueId.orEmpty())
    actStatus.value = ActStatus(index, qs?.statusCode, false)
}
