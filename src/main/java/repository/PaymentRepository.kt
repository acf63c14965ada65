package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.FilteredDate
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.PaymentInfo
import com.cyrafen.krona.domain.model.PaymentMethods
import com.cyrafen.krona.domain.model.QueueStatus
import com.cyrafen.krona.domain.model.SubscriberFee
import okhttp3.FormBody
import paging.PageState
import retrofit2.Response
import ui.base.SingleEventLiveData

/**
 * Contracts with their balance and fee, payment methods, payments and their history, and
 * reconciliation acts.
 */
interface PaymentRepository : PreferenceRepository {
    val contracts: MutableLiveData<Main<Contract>>
    val subscriberFee: MutableLiveData<SubscriberFee>
    val infoMessage: SingleEventLiveData<String>
    val filteredDate: SingleEventLiveData<FilteredDate>
    val isAutoPay: Boolean
    val paymentMethodsLiveData: LiveData<PaymentMethods>

    /** The Google Pay token handed back to the payment screen. */
    val paymentUrl: LiveData<String>
    suspend fun getPaymentMethods(chargeId: String)
    suspend fun requestContractsPaging(page: Int): PageState<Contract>?
    suspend fun requestContractsInfo(page: Int)
    suspend fun updateContracts()
    suspend fun requestFee(): SubscriberFee?
    suspend fun requestHistoryPayments(page: Int, size: Int, from: String, to: String): Main<PaymentInfo>?
    suspend fun requestRequestPayments(url: String, body: FormBody): Response<Unit>
    suspend fun getActQueueStatus(responceUrl: String): QueueStatus?
    fun setAutoPay(value: Boolean)
    fun setInfoMessage(message: String)
    fun setFilteredDate(date: FilteredDate)
    suspend fun postAct(actMode: String, url: String): String?
    suspend fun postPaymentDataById(payId: Int, paydata: String): String?
    suspend fun disableAutoPay(chargeId: String)
    fun takeResult(token: String?)

    /** True while the history is filtered by a chosen period; the filter screen then offers a reset. */
    val isRefreshNeeded: Boolean
    fun setNeedsRefreshInRepository(value: Boolean)
}
