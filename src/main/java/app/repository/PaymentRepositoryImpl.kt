package app.repository

import android.support.v4.media.b_2
import androidx.appcompat.widget.s0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.t_2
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
import domain.PaymentRepository
import extensions.toPageState
import extensions.toPaymentMethods
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mappers.toBalance
import mappers.toPaymentHistory
import paging.PageState
import qi.x_2
import ui.base.UiState
import tg.q_2
import ui.base.SingleEventLiveData
import util.getBalanceValue
import util.getFeeValue

/**
 * Turns API responses into domain models and LiveData updates. Socket timeouts and I/O errors are
 * reported through uiState and become null instead of being thrown; any other exception reaches
 * the caller.
 */
class PaymentRepositoryImpl(
    private val paymentApi: PaymentApi,
    private val mainApi: ObjectApi,
    dataStore: DataStore
) : PaymentRepository, BaseRepository(dataStore) {

    /**
     * Kept in memory only and changed only by setAutoPay; disableAutoPay leaves it as it is.
     */
    private var autoPay = false
    override val contracts: t_2<Main<Contract>> = t_2()
    private val paymentMethods: SingleEventLiveData<PaymentMethods> =
        SingleEventLiveData()
    override val subscriberFee: t_2<SubscriberFee> = t_2()
    override val infoMessage: SingleEventLiveData<String> = SingleEventLiveData()
    override val filteredDate: SingleEventLiveData<FilteredDate> = SingleEventLiveData()

    override val isAutoPay: Boolean
        get() = autoPay
    override val paymentMethodsLiveData: LiveData<PaymentMethods>
        get() = paymentMethods

    /**
     * Unlike most methods here, this does not switch to Dispatchers.IO, so the request runs in the
     * caller's context.
     */
    override suspend fun getPaymentMethods(chargeId: String) {
        val paymentMethods = try {
            val response = paymentApi.getPayInfo(chargeId)
            when {
                response.a() -> {
                    val body = response.b
                    if (body != null) {
                        body.toPaymentMethods()
                    } else {
                        uiState.k(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                // If response.c is null, err becomes the string "null", which is not empty, so the
                // loading state is still shown.
                response.a.s == 401 -> {
                    val err = response.c?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.k(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        // The loading state holds the error text for 500 ms before uiState is
                        // cleared, so this call returns only after that pause.
                        delay(500)
                        uiState.k(null)
                    }
                    null
                }
                else -> {
                    val err = response.c?.string().toString()
                    // The error state carries both response.a.s and the raw error text.
                    uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            err
                        )
                    )
                    try {
                        m8.i_2().b(err, PaymentMethodsDto::class.java)
                    } catch (_: m8.x_2) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            s0_2.i(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), uiState)
            null
        }
        // Posted even when null, so observers also get a value when the request fails.
        this.paymentMethods.k(paymentMethods)
    }
    /**
     * Balance and fee are requested one after the other before the page. Either may be null, and
     * the per-contract lookups receive them as they are.
     */
    override suspend fun requestContractsPaging(page: Int): PageState<Contract>? {
        return withContext(Dispatchers.IO) {
            val balance = requestObjectsBalance()
            val subscriberFee = requestFee()
            val itemPage = try {
                val response = paymentApi.getAgreements(page)
                when {
                    response.a() -> {
                        val body = response.b
                        if (body != null) {
                            body.toPageState(ContractDtoMapper)
                        } else {
                            uiState.k(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.a.s == 401 -> {
                        val err = response.c?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.k(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.k(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.c?.string().toString()
                        uiState.k(
                            UiState.UiStateError(
                                response.a.s,
                                err
                            )
                        )

                        try {
                            m8.i_2().b(err, ListWrapperDto::class.java)
                        } catch (_: m8.x_2) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                s0_2.i(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                b_2.l(e.message.toString(), uiState)
                null
            }
            // Balance and fee are written into each contract in place, matched by extNumber.
            if (itemPage != null) {
                itemPage.items?.forEach {
                    it.balance = getBalanceValue(balance, it.extNumber)
                    it.fee = getFeeValue(subscriberFee, it.extNumber)
                }
                itemPage
            } else {
                // A failed page becomes an empty PageState, so this method never returns null.
                PageState(null)
            }
        }
    }
    /**
     * The contract page and the balance load at the same time. The fee is requested only after
     * both have finished.
     */
    override suspend fun requestContractsInfo(page: Int) = withContext(Dispatchers.IO) {
        val contractsDef = async {
            withContext(Dispatchers.IO) {
                RequestContractsAction(this@PaymentRepositoryImpl, page)
            }
        }
        val balanceDef = async {
            requestObjectsBalance()
        }
        val itemPage = contractsDef.await()
        val balance = balanceDef.await()
        val subscriber = requestFee()
        itemPage?.items?.forEach {
            it.balance = getBalanceValue(balance, it.extNumber)
            it.fee = getFeeValue(subscriber, it.extNumber)
        }
        // Contracts are posted only when a page arrives, so a failure keeps the previous value.
        itemPage?.let {
            contracts.k(itemPage)
        }
    }

    /**
     * Always reloads page 1 and replaces whatever contracts holds.
     */
    override suspend fun updateContracts() {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                RequestContractsAction(this@PaymentRepositoryImpl, 1)
            }?.let {
                contracts.k(it)
            }
        }
    }

    /**
     * Also publishes the fee through subscriberFee, but only when it is not null.
     */
    override suspend fun requestFee(): SubscriberFee? {
        return withContext(Dispatchers.IO) {
            requestSubscriberFee()?.let { fee ->
                subscriberFee.k(fee)
                fee
            }
        }
    }
    suspend fun requestSubscriberFee(): SubscriberFee? {
        return try {
            val response = mainApi.getFinFee()
            when {
                response.a() -> {
                    val body = response.b
                    if (body != null) {
                        // Missing fees become an empty list, so SubscriberFee never receives null.
                        val v = body.fees.orEmpty()
                        SubscriberFee(v)
                    } else {
                        uiState.k(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.a.s == 401 -> {
                    val err = response.c?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.k(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.k(null)
                    }
                    null
                }
                else -> {
                    val err = response.c?.string().toString()
                    uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            err
                        )
                    )

                    try {
                        m8.i_2().b(err, SubscriberFeeDto::class.java)
                    } catch (_: m8.x_2) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            s0_2.i(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), uiState)
            null
        }
    }
    /**
     * Returns null on any failure after reporting it through uiState.
     */
    suspend fun requestObjectsBalance(): Balance?{
        return try {
            val response = mainApi.getFinBalance()
            when {
                response.a() -> {
                    val body = response.b
                    if (body != null) {
                        body.toBalance()
                    } else {
                        uiState.k(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.a.s == 401 -> {
                    val err = response.c?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.k(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.k(null)
                    }
                    null
                }
                else -> {
                    val err = response.c?.string().toString()
                    uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            err
                        )
                    )

                    try {
                        m8.i_2().b(err, DetailsDto::class.java)
                    } catch (_: m8.x_2) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            s0_2.i(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), uiState)
            null
        }
    }
    override suspend fun requestHistoryPayments(
        page: Int,
        size: Int,
        from: String,
        to: String
    ): Main<PaymentInfo>? {
        return try {
            val response = paymentApi.getPayments(page, size, from, to)
            when {
                response.a() -> {
                    val body = response.b
                    if (body != null) {
                        body.toPaymentHistory()
                    } else {
                        uiState.k(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.a.s == 401 -> {
                    val err = response.c?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.k(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.k(null)
                    }
                    null
                }
                else -> {
                    val err = response.c?.string().toString()
                    uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            err
                        )
                    )

                    try {
                        m8.i_2().b(err, ListWrapperDto::class.java)
                    } catch (_: m8.x_2) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            s0_2.i(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), uiState)
            null
        }
    }

    /**
     * Has no error handling or dispatcher switch, so network exceptions reach the caller.
     */
    override suspend fun requestRequestPayments(url: String, body: q_2): x_2<Unit> =
        paymentApi.postToUrl(
            url,
            body
        )

    override suspend fun getActQueueStatus(responceUrl: String): QueueStatus? {
        return withContext(Dispatchers.IO) {
            try {
                val response = paymentApi.getQueue(responceUrl)
                when {
                    response.a() -> {
                        val body = response.b
                        if (body != null) {
                            // A missing status becomes "". A missing or non-numeric statusCode
                            // becomes -1, so "202" gives 202 and "abc" gives -1.
                            val status = body.status ?: ""
                            var statusCode = body.statusCode?.toIntOrNull() ?: -1
                            QueueStatus(status, statusCode)
                        } else {
                            uiState.k(UiState.UiStateEmpty(body.toString()))
                            null
                        }

                    }
                    response.a.s == 401 -> {
                        val err = response.c?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.k(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.k(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.c?.string().toString()
                        uiState.k(
                            UiState.UiStateError(
                                response.a.s,
                                err
                            )
                        )

                        try {
                            m8.i_2().b(err, StatusDto::class.java)
                        } catch (_: m8.x_2) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                s0_2.i(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                b_2.l(e.message.toString(), uiState)
                null
            }
        }
    }

    override fun setAutoPay(value: Boolean) {
        autoPay = value
    }

    override fun setInfoMessage(message: String) {
        infoMessage.k(message)
    }

    override fun setFilteredDate(date: FilteredDate) {
        filteredDate.k(date)
    }
    /**
     * sendAvr takes url first and actMode second, the reverse of this method's parameter order.
     */
    override suspend fun postAct(actMode: String, url: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val response = paymentApi.sendAvr(url, actMode)
                when {
                    response.a() -> {
                        val body = response.b
                        if (body != null) {
                            // Only the queue field of the body is returned.
                            body.queue
                        } else {
                            uiState.k(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.a.s == 401 -> {
                        val err = response.c?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.k(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.k(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.c?.string().toString()
                        uiState.k(
                            UiState.UiStateError(
                                response.a.s,
                                err
                            )
                        )

                        try {
                            m8.i_2().b(err, QueueDto::class.java)
                        } catch (_: m8.x_2) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                s0_2.i(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                b_2.l(e.message.toString(), uiState)
                null
            }
        }
    }

    override suspend fun postPaymentDataById(
        payId: Int,
        paydata: String,
    ): String? {
        return withContext(Dispatchers.IO) {
            // The raw paydata string is sent wrapped in a PaymentRequest.
            val request = PaymentRequest(paydata)
            try {
                val response = paymentApi.createPaymentAndSend(payId, request)
                when {
                    response.a() -> {
                        val body = response.b
                        if (body != null) {
                            body.queue
                        } else {
                            uiState.k(UiState.UiStateEmpty(body.toString()))
                            null
                        }
                    }
                    response.a.s == 401 -> {
                        val err = response.c?.string().toString()
                        if (err.isNotEmpty()) {
                            uiState.k(
                                UiState.UiStateLoading(
                                    err
                                )
                            )
                            delay(500)
                            uiState.k(null)
                        }
                        null
                    }
                    else -> {
                        val err = response.c?.string().toString()
                        uiState.k(
                            UiState.UiStateError(
                                response.a.s,
                                err
                            )
                        )

                        try {
                            m8.i_2().b(err, QueueDto::class.java)
                        } catch (_: m8.x_2) {
                        }
                        null
                    }
                }
            } catch (e: SocketTimeoutException) {
                s0_2.i(e.message.toString(), uiState)
                null
            } catch (e: IOException) {
                b_2.l(e.message.toString(), uiState)
                null
            }

        }

    }

    /**
     * The response is mapped into payment methods and posted to the same LiveData as
     * getPaymentMethods.
     */
    override suspend fun disableAutoPay(chargeId: String) {
        val paymentMethods = try {
            val response = paymentApi.disableAutopay(chargeId)
            when {
                response.a() -> {
                    val body = response.b
                    if (body != null) {
                        body.toPaymentMethods()
                    } else {
                        uiState.k(UiState.UiStateEmpty(body.toString()))
                        null
                    }
                }
                response.a.s == 401 -> {
                    val err = response.c?.string().toString()
                    if (err.isNotEmpty()) {
                        uiState.k(
                            UiState.UiStateLoading(
                                err
                            )
                        )
                        delay(500)
                        uiState.k(null)
                    }
                    null
                }
                else -> {
                    val err = response.c?.string().toString()
                    uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            err
                        )
                    )

                    try {
                        m8.i_2().b(err, PaymentMethodsDto::class.java)
                    } catch (_: m8.x_2) {
                    }
                    null
                }
            }
        } catch (e: SocketTimeoutException) {
            s0_2.i(e.message.toString(), uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), uiState)
            null
        }
        this.paymentMethods.k(paymentMethods)
    }
}
