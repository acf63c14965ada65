/*
 * Holds the payment history screen's state and loads its data through PaymentRepository.
 * getHistoryPayments fetches one page at a time into payments, advances page, and clears
 * hasMorePages when a page comes back empty. allPayments pairs each loaded entry with the
 * repository's payment methods as PaymentHistory items. The paging fields are public and are read
 * and reset by the fragment's listeners. darkTheme is filled in asynchronously during construction
 * and stays false until that read completes.
 */
package paymenthistory

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.ActStatus
import com.cyrafen.krona.domain.model.PaymentHistory
import com.cyrafen.krona.domain.model.PaymentInfo
import com.cyrafen.krona.domain.model.PaymentMethods
import repository.PaymentRepository
import util.combineLiveData
import util.sliceDate
import util.toBooleanOrFalse
import java.util.Date

class PaymentHistoryViewModel(
    val repository: PaymentRepository
) : BaseViewModel(repository) {

    val payments = MutableLiveData<List<PaymentInfo>>()

    /**
     * A null payments value maps to null rather than to an empty list.
     */
    val allPayments = repository.paymentMethodsLiveData.combineLiveData(payments) { agreement: PaymentMethods?, infos: List<PaymentInfo>? ->
        infos?.map { PaymentHistory(agreement, it) }
    }

    val actStatus = MutableLiveData<ActStatus>()

    val filterDate = repository.filteredDate

    val emptyState = MutableLiveData<Boolean>()

    var page = 1
    var hasMorePages = true
    var readyToLoadMore = false

    /**
     * Sets isNeedHeader on the first entry of each run of equal date slices, changing the entries
     * in place and returning the same list. For example, slices A, A, B give true, false, true.
     */
    fun markDateHeaders(payments: List<PaymentInfo>): List<PaymentInfo> {
        var previusDate = ""

        payments.forEach {
            val currentDate = it.date.sliceDate(5, 13)
            it.isNeedHeader = currentDate != previusDate
            if (currentDate != previusDate) {
                previusDate = currentDate
            }
        }
        return payments
    }

    val today = Date()
    var startDate = today
    var endDate = today

    var darkTheme = false

    fun disableAutoPay(agreementNumber: String) {
        launch {
            setLoading(true)
            repository.disableAutoPay(agreementNumber)
            setLoading(false)
        }
    }

    init {
        launch {
            darkTheme = repository.getValue(booleanPreferencesKey("THEME")).toBooleanOrFalse()
        }
    }

    fun sendAct(id: String, contractId: String, pos: Int) {
        launch {
            // Marks the row at pos as in progress before the request runs.
            actStatus.value = ActStatus(pos, null, true)
            sendActCoroutine(this@PaymentHistoryViewModel, id, contractId, pos)
        }
    }

    val historyLoading = MutableLiveData<Boolean>()

    fun getHistoryPayments(
        agreementNumber: String? = null,
        dateCount: Int = 0,
        startDate: String,
        endDate: String,
        shouldUpdateData: Boolean = false
    ) {
        launch {
            historyLoading.value = true

            if (agreementNumber != null) {
                repository.getPaymentMethods(agreementNumber)
            }

            // page advances after every request, even when the result is null. A refresh then
            // forces it to 2, treating the fetched items as page 1.
            val main = repository.requestHistoryPayments(page, dateCount, startDate, endDate)
            page++

            val result = payments.value ?: emptyList()

            main?.let {
                when {
                    shouldUpdateData -> {
                        page = 2
                        payments.value = markDateHeaders(it.items)
                    }

                    result.isNotEmpty() -> {
                        payments.value = markDateHeaders(result + it.items)
                    }

                    else -> {
                        payments.value = markDateHeaders(it.items)
                    }
                }
            }
            main?.items?.let {
                if (it.isEmpty()) {
                    hasMorePages = false
                }
            }

            historyLoading.value = false
        }
    }

    override fun onCleared() {
        repository.setNeedsRefreshInRepository(false)
    }
}
