/*
 * Fetches contracts, balances, subscriber fees, payment methods, payment history and queue
 * statuses through two Retrofit APIs, then returns domain models or posts them to LiveData fields
 * that the UI reads. Each method that calls an API and handles its reply follows one pattern. A
 * successful body is mapped and a null body posts UiStateEmpty. A 401 briefly posts UiStateLoading
 * and then clears uiState, and other codes post UiStateError. Timeouts and other I/O failures go
 * to postTimeoutError or postNetworkError, and each failure path produces null. Contract loads
 * join three requests and copy each contract's balance and fee by extNumber before the page is
 * returned or posted. autoPay and isRefreshNeeded are in-memory flags with no request behind them.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import com.google.gson.Gson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.DetailsDto
import api.dto.ListWrapperDto
import api.dto.PaymentMethodsDto
import api.dto.QueueDto
import api.dto.StatusDto
import api.dto.SubscriberFeeDto
import app.cache.DataStore
import app.network.ObjectApi
import app.network.PaymentApi
import app.request.PaymentRequest
import com.cyrafen.krona.domain.model.Balance
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.FilteredDate
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.PaymentInfo
import com.cyrafen.krona.domain.model.PaymentMethods
import com.cyrafen.krona.domain.model.QueueStatus
import com.cyrafen.krona.domain.model.SubscriberFee
import repository.PaymentRepository
import app.mapper.toPageState
import app.mapper.toPaymentMethods
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.mapper.toBalance
import app.mapper.toPaymentHistory
import paging.PageState
import retrofit2.Response
import ui.base.UiState
import okhttp3.FormBody
import ui.base.SingleEventLiveData
import util.getBalanceValue
import util.getFeeValue

/**
 * The request methods below write failures to the inherited uiState, so a screen observing it sees
 * errors from whichever call failed last.
 */
class PaymentRepositoryImpl(
    private val paymentApi: PaymentApi,
    private val mainApi: ObjectApi,
    dataStore: DataStore
) : PaymentRepository, BaseRepository(dataStore) {

    /**
     * Changed only by setAutoPay and read through isAutoPay; disableAutoPay does not touch it and
     * nothing here persists it.
     */
    private var autoPay = false
    /**
     * Holds the latest contracts page with balance and fee filled in. requestContractsInfo and
     * updateContracts post to it only on success, so a failed reload leaves the previous value
     * visible.
     */
    override val contracts: MutableLiveData<Main<Contract>> = MutableLiveData()
    /**
     * Private writable holder behind paymentMethodsLiveData. getPaymentMethods and disableAutoPay
     * both post to it, including null when their request fails.
     */
    private val paymentMethods: SingleEventLiveData<PaymentMethods> =
        SingleEventLiveData()
    /**
     * Updated by requestFee whenever a fee request succeeds, including the fee requests made while
     * loading contracts.
     */
    override val subscriberFee: MutableLiveData<SubscriberFee> = MutableLiveData()
    /**
     * Written only through setInfoMessage.
     */
    override val infoMessage: SingleEventLiveData<String> = SingleEventLiveData()
    /**
     * Written only through setFilteredDate.
     */
    override val filteredDate: SingleEventLiveData<FilteredDate> = SingleEventLiveData()

    override val isAutoPay: Boolean
        get() = autoPay
    override val paymentMethodsLiveData: LiveData<PaymentMethods>
        get() = paymentMethods
    /**
     * takeResult is the only writer shown here.
     */
    override val paymentUrl = SingleEventLiveData<String>()

    /**
     * The Google Pay token (null when the payment sheet failed or was cancelled) goes to the
     * payment screen, which sends it with the payment form.
     */
    override fun takeResult(token: String?) {
        // postValue lets the result arrive on any thread; null is posted as is, so observers must
        // handle a missing token.
        paymentUrl.postValue(token)
    }

    /**
     * Runs on the caller's dispatcher, unlike the contract loaders. For every outcome the catches
     * cover, it ends by posting either the mapped methods or null to paymentMethods.
     */
    override suspend fun getPaymentMethods(chargeId: String) {
        // The try is an expression: each branch and catch yields a value, which is PaymentMethods
        // on success and null otherwise.
        val paymentMethods = try {
            val response = paymentApi.getPayInfo(chargeId)
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        body.toPaymentMethods()
                    } else {
                        // body is null here, so body.toString() gives the text "null" as the empty
                        // state's message; the same holds in every method below.
                        uiState.postValue(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                // If response.errorBody() is null, err becomes the string "null", which is not empty, so the
                // loading state is still shown.
                response.code() == 401 -> {
                    val err = response.errorBody()?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.postValue(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        // postValue keeps only the latest pending value. The 500 ms pause gives
                        // the main thread a chance to deliver the Loading state before null
                        // replaces it; without the pause, observers could miss that state.
                        delay(500)
                        // Clearing uiState ends the loading state, and the branch then yields null
                        // like every other failure.
                        uiState.postValue(null)
                    }
                    null
                }
                else -> {
                    val err = response.errorBody()?.string().toString()
                    // The error state carries both response.code() and the raw error text.
                    uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            err
                        )
                    )
                    try {
                        Gson().fromJson(err, PaymentMethodsDto::class.java)
                    } catch (_: JsonSyntaxException) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one, or timeouts would be reported as network errors.
            postTimeoutError(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            // Other I/O failures go to the network-error state. Exceptions outside IOException are
            // not caught and reach the caller.
            postNetworkError(e.message.toString(), uiState)
            null
        }
        this.paymentMethods.postValue(paymentMethods)
    }
    /**
     * Loads the balance, then the fee, then the requested page, one after another on
     * Dispatchers.IO. Each of the three calls can post its own state to uiState.
     */
    override suspend fun requestContractsPaging(page: Int): PageState<Contract>? {
        return withContext(Dispatchers.IO) {
            // A failed balance or fee request yields null but does not stop the page load; the
            // null is passed on to getBalanceValue or getFeeValue below.
            val balance = requestObjectsBalance()
            // requestFee also posts the fee to subscriberFee as a side effect of loading a page.
            val subscriberFee = requestFee()
            val itemPage = try {
                val response = paymentApi.getAgreements(page)
                when {
                    response.isSuccessful -> {
                        val body = response.body()
                        if (body != null) {
                            // ContractDtoMapper converts each ContractDto in the page.
                            body.toPageState(ContractDtoMapper)
                        } else {
                            uiState.postValue(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.code() == 401 -> {
                        val err = response.errorBody()?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.postValue(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.errorBody()?.string().toString()
                        uiState.postValue(
                            UiState.UiStateError(
                                response.code(),
                                err
                            )
                        )

                        try {
                            Gson().fromJson(err, ListWrapperDto::class.java)
                        } catch (_: JsonSyntaxException) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
            // Each contract is matched to its balance and fee by extNumber. A null items list
            // leaves the page as it came.
            if (itemPage != null) {
                itemPage.items?.forEach {
                    it.balance = balance.getBalanceValue(it.extNumber)
                    it.fee = subscriberFee.getFeeValue(it.extNumber)
                }
                itemPage
            } else {
                // Failure returns an empty PageState instead of null, so this method never yields
                // null despite its nullable return type.
                PageState(null)
            }
        }
    }
    /**
     * Fetches the contracts page and the balance concurrently, then the fee. It fills each
     * contract by extNumber and posts the page to contracts; nothing is posted when the page
     * request fails.
     */
    override suspend fun requestContractsInfo(page: Int): Unit = withContext(Dispatchers.IO) {
        // Both async children belong to this withContext scope. The scope waits for both, and an
        // exception in one cancels the other and propagates to the caller.
        val contractsDef = async {
            withContext(Dispatchers.IO) {
                RequestContractsAction(this@PaymentRepositoryImpl, paymentApi, page)()
            }
        }
        val balanceDef = async {
            requestObjectsBalance()
        }
        val itemPage = contractsDef.await()
        val balance = balanceDef.await()
        // The fee is requested only after both awaits return, so its time adds to the slower of
        // the two: with contracts at 300 ms, balance at 200 ms and fee at 100 ms, the total is
        // about 400 ms.
        val subscriber = requestFee()
        // A null page or a null items list skips the fill-in step.
        itemPage?.items?.forEach {
            it.balance = balance.getBalanceValue(it.extNumber)
            it.fee = subscriber.getFeeValue(it.extNumber)
        }
        itemPage?.let {
            contracts.postValue(itemPage)
        }
    }

    /**
     * Reloads page 1 and posts it to contracts when it is not null. Unlike requestContractsInfo,
     * this method fetches no balance or fee and sets neither on the contracts.
     */
    override suspend fun updateContracts() {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                RequestContractsAction(this@PaymentRepositoryImpl, paymentApi, 1)()
            }?.let {
                contracts.postValue(it)
            }
        }
    }

    /**
     * Returns the fee and mirrors it to subscriberFee. On failure it returns null and leaves
     * subscriberFee unchanged.
     */
    override suspend fun requestFee(): SubscriberFee? {
        return withContext(Dispatchers.IO) {
            requestSubscriberFee()?.let { fee ->
                subscriberFee.postValue(fee)
                fee
            }
        }
    }
    /**
     * Makes the fee request without switching dispatcher and without posting to subscriberFee;
     * callers that need the LiveData updated go through requestFee.
     */
    suspend fun requestSubscriberFee(): SubscriberFee? {
        return try {
            val response = mainApi.getFinFee()
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        // Missing fees become an empty map, so SubscriberFee never receives null.
                        val v = body.detailed.orEmpty()
                        SubscriberFee(v)
                    } else {
                        uiState.postValue(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.code() == 401 -> {
                    val err = response.errorBody()?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.postValue(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                }
                else -> {
                    val err = response.errorBody()?.string().toString()
                    uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            err
                        )
                    )

                    try {
                        Gson().fromJson(err, SubscriberFeeDto::class.java)
                    } catch (_: JsonSyntaxException) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
            null
        }
    }
    /**
     * Runs on the caller's dispatcher; both contract loaders call it from Dispatchers.IO.
     */
    suspend fun requestObjectsBalance(): Balance?{
        return try {
            val response = mainApi.getFinBalance()
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        body.toBalance()
                    } else {
                        uiState.postValue(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.code() == 401 -> {
                    val err = response.errorBody()?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.postValue(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                }
                else -> {
                    val err = response.errorBody()?.string().toString()
                    uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            err
                        )
                    )

                    try {
                        Gson().fromJson(err, DetailsDto::class.java)
                    } catch (_: JsonSyntaxException) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
            null
        }
    }
    /**
     * Passes page, size and the from and to strings to getPayments unchanged, with no format
     * check. It runs on the caller's dispatcher and returns the mapped history or null.
     */
    override suspend fun requestHistoryPayments(
        page: Int,
        size: Int,
        from: String,
        to: String
    ): Main<PaymentInfo>? {
        return try {
            val response = paymentApi.getPayments(page, size, from, to)
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        body.toPaymentHistory()
                    } else {
                        uiState.postValue(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.code() == 401 -> {
                    val err = response.errorBody()?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.postValue(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                }
                else -> {
                    val err = response.errorBody()?.string().toString()
                    uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            err
                        )
                    )

                    try {
                        Gson().fromJson(err, ListWrapperDto::class.java)
                    } catch (_: JsonSyntaxException) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
            null
        }
    }

    /**
     * Returns the raw Response with no status handling and no try. The caller must check the code
     * and handle IOException itself, and uiState is not touched.
     */
    override suspend fun requestRequestPayments(url: String, body: FormBody): Response<Unit> =
        paymentApi.postToUrl(
            url,
            body
        )

    /**
     * Requests the status at the given queue URL on Dispatchers.IO and returns it as a
     * QueueStatus, or null on any handled failure.
     */
    override suspend fun getActQueueStatus(responceUrl: String): QueueStatus? {
        return withContext(Dispatchers.IO) {
            try {
                val response = paymentApi.getQueue(responceUrl)
                when {
                    response.isSuccessful -> {
                        val body = response.body()
                        if (body != null) {
                            // A missing status becomes an empty string, and a missing or
                            // non-numeric statusCode becomes -1: "200" gives 200, while "abc" or
                            // null gives -1.
                            val status = body.status ?: ""
                            var statusCode = body.statusCode?.toIntOrNull() ?: -1
                            QueueStatus(status, statusCode)
                        } else {
                            uiState.postValue(UiState.UiStateEmpty(body.toString()))
                            null
                        }

                    }
                    response.code() == 401 -> {
                        val err = response.errorBody()?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.postValue(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.errorBody()?.string().toString()
                        uiState.postValue(
                            UiState.UiStateError(
                                response.code(),
                                err
                            )
                        )

                        try {
                            Gson().fromJson(err, StatusDto::class.java)
                        } catch (_: JsonSyntaxException) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
        }
    }

    /**
     * Changes only the in-memory flag; no API call is made.
     */
    override fun setAutoPay(value: Boolean) {
        autoPay = value
    }

    /** Kept in memory only, like autoPay. */
    override var isRefreshNeeded = false
        /**
         * Other code can read the flag through the interface but can change it only via
         * setNeedsRefreshInRepository.
         */
        private set

    override fun setNeedsRefreshInRepository(value: Boolean) {
        isRefreshNeeded = value
    }

    override fun setInfoMessage(message: String) {
        // postValue lets callers set messages from any thread. If several are posted before the
        // main thread runs, observers see only the last one.
        infoMessage.postValue(message)
    }

    override fun setFilteredDate(date: FilteredDate) {
        // Like infoMessage, this can be called from any thread, and only the latest pending date
        // is delivered.
        filteredDate.postValue(date)
    }
    /**
     * Sends actMode to the given url through sendAvr on Dispatchers.IO. It returns the queue field
     * of the reply, or null on any handled failure.
     */
    override suspend fun postAct(actMode: String, url: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val response = paymentApi.sendAvr(url, actMode)
                when {
                    response.isSuccessful -> {
                        val body = response.body()
                        if (body != null) {
                            body.queue
                        } else {
                            uiState.postValue(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.code() == 401 -> {
                        val err = response.errorBody()?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.postValue(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.errorBody()?.string().toString()
                        uiState.postValue(
                            UiState.UiStateError(
                                response.code(),
                                err
                            )
                        )

                        try {
                            Gson().fromJson(err, QueueDto::class.java)
                        } catch (_: JsonSyntaxException) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
        }
    }

    /**
     * Wraps paydata in a PaymentRequest and sends it for payId on Dispatchers.IO. On success it
     * returns the reply's queue value, the same kind of result as postAct.
     */
    override suspend fun postPaymentDataById(
        payId: Int,
        paydata: String,
    ): String? {
        return withContext(Dispatchers.IO) {
            val request = PaymentRequest(paydata)
            try {
                val response = paymentApi.createPaymentAndSend(payId, request)
                when {
                    response.isSuccessful -> {
                        val body = response.body()
                        if (body != null) {
                            body.queue
                        } else {
                            uiState.postValue(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.code() == 401 -> {
                        val err = response.errorBody()?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.postValue(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.errorBody()?.string().toString()
                        uiState.postValue(
                            UiState.UiStateError(
                                response.code(),
                                err
                            )
                        )

                        try {
                            Gson().fromJson(err, QueueDto::class.java)
                        } catch (_: JsonSyntaxException) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }

        }

    }

    /**
     * Same flow as getPaymentMethods, but against disableAutopay. The reply is mapped to
     * PaymentMethods and posted to paymentMethods, or null is posted on failure; the local autoPay
     * flag stays unchanged.
     */
    override suspend fun disableAutoPay(chargeId: String) {
        val paymentMethods = try {
            val response = paymentApi.disableAutopay(chargeId)
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        body.toPaymentMethods()
                    } else {
                        uiState.postValue(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.code() == 401 -> {
                    val err = response.errorBody()?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.postValue(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                }
                else -> {
                    val err = response.errorBody()?.string().toString()
                    uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            err
                        )
                    )

                    try {
                        Gson().fromJson(err, PaymentMethodsDto::class.java)
                    } catch (_: JsonSyntaxException) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
            null
        }
        // Observers of paymentMethodsLiveData receive this value even when it is null, so they see
        // the failure as a missing result.
        this.paymentMethods.postValue(paymentMethods)
    }
}
