/*
 * Runs a three-step flow over the agreement API: `getPhones` loads the phones for a query,
 * `addContract` starts or resends an agreement for one of them, and `confirmCode` checks the code.
 * Results go out through single-event LiveData fields. HTTP and network failures are posted to the
 * `uiState` inherited from `BaseRepository`. `addContract` depends on an earlier successful
 * `getPhones`, because it reads both the posted phone list and `lastQuery`. All three calls branch
 * the same way: success, 401, any other status, then timeout and I/O exceptions.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import androidx.lifecycle.LiveData
import api.dto.ResultDto
import app.cache.DataStore
import app.network.AgreementApi
import app.request.PhoneAgreementRequest
import app.request.VerificationCodeRequest
import com.cyrafen.krona.domain.model.Phone
import repository.AddContractRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import ui.base.SingleEventLiveData
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

class AddContractRepositoryImpl(
    private val api: AgreementApi,
    dataStore: DataStore
) : AddContractRepository, BaseRepository(dataStore) {

    private val _phones = SingleEventLiveData<List<Phone>>()
    override val phones: LiveData<List<Phone>>
        get() = _phones

    private val _error = SingleEventLiveData<String>()
    override val error: LiveData<String>
        get() = _error

    private val _success = SingleEventLiveData<Boolean>()
    override val success: LiveData<Boolean>
        get() = _success

    /**
     * Set only when a phone list was built, so it always matches the query behind the current
     * `phones`. While it is empty, `addContract` does nothing.
     */
    private var lastQuery: String = ""
    /**
     * When this is non-empty, `addContract` resends the SMS instead of adding an agreement. When
     * it equals the requested number, `addContract` only re-emits the current error.
     */
    private var selectedPhone: String = ""

    override suspend fun getPhones(query: String) {
        // The network call runs on the IO dispatcher, which is why every result is published with
        // `postValue` rather than `setValue`.
        withContext(Dispatchers.IO) {
            var list: List<Phone>? = null
            try {
                val response = api.getPhoneList(query)
                when {
                    response.isSuccessful -> {
                        val body = response.body()
                        if (body != null) {
                            // Each body entry is indexed: elements 0 and 1 go to `Phone`, and the
                            // flag is true only for the first entry. Three entries give flags
                            // true, false, false.
                            list = body.withIndex().map { (index, item) ->
                                Phone(item[0], item[1], index == 0)
                            }
                        } else {
                            // `body` is null here, so `toString()` yields the text "null".
                            uiState.postValue(
                                UiState.UiStateLoaded(
                                    body.toString()
                                )
                            )
                        }
                    }
                    // The error body is shown as a loading state and cleared after 500 ms. A
                    // missing error body becomes the string "null", which is non-empty, so this
                    // branch still posts.
                    !response.isSuccessful && response.raw().code == 401 -> {
                        val body = response.errorBody()?.string().toString()
                        if (body.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(body))
                            delay(500)
                            uiState.postValue(null)
                        }
                    }
                    else -> {
                        val body = response.errorBody()?.string().toString()
                        uiState.postValue(
                            UiState.UiStateError(
                                response.raw().code,
                                body
                            )
                        )
                        try {
                            Gson().fromJson(
                                body,
                                List::class.java
                            )
                        } catch (exc: JsonSyntaxException) {
                        }
                    }
                }
            } catch (timeout: SocketTimeoutException) {
                // `SocketTimeoutException` extends `IOException`, so this catch must come first or
                // timeouts would be reported as network errors.
                postTimeoutError("${timeout.message}", uiState)
            } catch (e: IOException) {
                postNetworkError("${e.message}", uiState)
            }
            // `list` is non-null only after a successful, non-null body. On failure, the previous
            // phones and `lastQuery` stay in place.
            list?.let {
                lastQuery = query
                _phones.postValue(it)
            }
        }
    }

    override suspend fun addContract(phoneNumber: String) {
        // `postValue` delivers on the main thread later, so `value` can still be null right after
        // `getPhones`. A missing match then ends the call quietly.
        val phone = phones.value?.firstOrNull { it.phone == phoneNumber }
        if (phone?.hash == null || lastQuery.isEmpty()) return
        if (selectedPhone == phoneNumber) {
            // Posting the current value, or "" if there is none, re-emits the event without a
            // network call.
            _error.postValue(_error.value ?: "")
            return
        }

        // Pairs the chosen phone's hash with the query that produced the list it came from.
        val request = PhoneAgreementRequest(phone.hash, lastQuery)
        var result: String? = null
        try {
            // A phone was already selected: resend the SMS instead of starting a new agreement.
            val response =
                if (selectedPhone.isNotEmpty())
                    api.resendAgreementSms(request)
                else api.addAgreement(request)
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        // A null `success` field becomes "", which is still posted at the end.
                        result = body.success ?: ""
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                }
                !response.isSuccessful && response.raw().code == 401 -> {
                    val body = response.errorBody()?.string().toString()
                    if (body.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(body))
                        delay(500)
                        uiState.postValue(null)
                    }
                }
                else -> {
                    val body = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, body))
                    try {
                        Gson().fromJson(body, ResultDto::class.java)
                    } catch (exc: JsonSyntaxException) {
                    }
                }
            }
        } catch (timeout: SocketTimeoutException) {
            postTimeoutError("${timeout.message}", uiState)
        } catch (e: IOException) {
            postNetworkError("${e.message}", uiState)
        }
        // `result` is set only in the success branch with a body. The success text is published
        // through `error`.
        result?.let { _error.postValue(it) }
    }

    override suspend fun confirmCode(
        phoneNumber: String,
        code: String
    ) {
        var result: String? = null
        try {
            // This call has no `withContext`, so it runs on the caller's dispatcher.
            val response = api.confirmAgreement(phoneNumber, VerificationCodeRequest(code))
            when {
                response.isSuccessful -> {
                    val body = response.body()
                    if (body != null) {
                        result = body.success ?: ""
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                }
                !response.isSuccessful && response.raw().code == 401 -> {
                    val body = response.errorBody()?.string().toString()
                    if (body.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(body))
                        delay(500)
                        uiState.postValue(null)
                    }
                }
                else -> {
                    val body = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, body))
                    try {
                        Gson().fromJson(body, ResultDto::class.java)
                    } catch (exc: JsonSyntaxException) {
                    }
                }
            }
        } catch (timeout: SocketTimeoutException) {
            postTimeoutError("${timeout.message}", uiState)
        } catch (e: IOException) {
            postNetworkError("${e.message}", uiState)
        }
        // Only a non-empty `success` text gives true. A null body, 401, other statuses, exceptions
        // and "" all post false, and a value is posted on every call.
        val res = !result.isNullOrEmpty()
        _success.postValue(res)
    }
}
