/*
 * Turns UserApi responses into domain models for the account and settings screens, and keeps a
 * PIN-protected key in the DataStore through the KeyStoreHelper. Results reach callers in two
 * ways. Some methods return the mapped value directly. getDiscounts, getDevices and
 * acceptUserAgreement instead post to private or internal MutableLiveData fields, which the
 * overridden getters expose read-only. Status changes go to uiState, and clear resets the cached
 * lists and user. Most methods switch to Dispatchers.IO themselves, but getDiscounts,
 * getEquipments and getFacilityConnectTypes run on the caller's dispatcher.
 */
package app.repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.DetailDto
import api.dto.MainMetaDto
import api.dto.ResultDto
import api.dto.UserDto
import app.cache.DataStore
import repository.CardRepository
import app.input.DeleteFileAction
import app.input.SaveDocumentAction
import app.mapper.toDevice
import app.mapper.toDiscountMeta
import app.mapper.toOrder
import app.mapper.toOrderMeta
import app.mapper.toUser
import app.network.UserApi
import app.request.ChangePasswordRequest
import app.request.UserAgreementRequest
import app.security.KeyStoreException
import app.security.KeyStoreHelper
import ui.base.UiState
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Card
import com.cyrafen.krona.domain.model.ConnectObject
import com.cyrafen.krona.domain.model.Detail
import com.cyrafen.krona.domain.model.Device
import com.cyrafen.krona.domain.model.Discount
import com.cyrafen.krona.domain.model.HelpInfo
import com.cyrafen.krona.domain.model.MainMeta
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Calendar
import ui.base.SingleEventLiveData

/**
 * Every network call here follows one shape. A successful response with a body is mapped to the
 * result. A successful response without a body posts EmptyBody. A 401 posts UiStateLoading (the
 * screens end the session) and then null. Any other code posts UiStateError, which the screens show
 * through onServerMessage. Timeouts and other I/O errors go to their handlers. None
 * of these cases throws; on failure the result is null and the LiveData keeps its previous value.
 */
internal class MoreRepositoryImpl(
    private val context: Context,
    internal val api: UserApi,
    private val keyStore: KeyStoreHelper,
    private val dataStore2: DataStore
) : BaseRepository(dataStore = dataStore2),CardRepository {
    /**
     * Read-only view of _discounts; getDiscounts replaces it on success and clear sets it to null.
     */
    override val discounts: LiveData<List<Discount>>
        get() = _discounts
    private val _discounts = MutableLiveData<List<Discount>>()
    override val cards: LiveData<List<Card>>
        get() = _cards
    /**
     * Internal rather than private, so other code in the module can post to it as well as read it;
     * clear sets it to null.
     */
    internal val _cards = MutableLiveData<List<Card>>()
    override val devices: LiveData<List<Device>>
        get() = _devices
    /**
     * Backing list for devices; getDevices posts to it on success and clear posts null.
     */
    private val _devices = MutableLiveData<List<Device>>()
    override val file: LiveData<File>
        get() = _file
    /**
     * Receives the File copied by savePhotoInTheStorage; clear does not reset it.
     */
    private val _file = SingleEventLiveData<File>()
    override val helpInfo = SingleEventLiveData<HelpInfo>()
    override val user: LiveData<User>
        get() = _user

    /**
     * Internal like _cards; acceptUserAgreement posts the server's user here on success and clear
     * posts null.
     */
    internal val _user = MutableLiveData<User>()
    override var token: String? = null

    /**
     * Encrypts the key through the KeyStoreHelper and stores the result under the KEY_BIOMETRIC
     * preference. It runs on the caller's dispatcher, and any exception from encrypt or saveResult
     * reaches the caller.
     */
    override suspend fun saveBiometricKey(key: String) {
        keyStore.encrypt(key, "").also {
            dataStore2.saveResult(stringPreferencesKey("KEY_BIOMETRIC"), it)
        }
    }

    /**
     * Reads the stored value under KEY and decrypts it with the given PIN on Dispatchers.IO. Only
     * a KeyStoreException is turned into null; any other exception from the DataStore or the
     * helper propagates to the caller.
     */
    override suspend fun checkPin(pin: String): String? {
        return withContext(Dispatchers.IO) {
            val key = dataStore2.getResult(stringPreferencesKey("KEY")) ?: ""
            try {
                keyStore.decrypt(key, pin)
            } catch (e: KeyStoreException) {
               null
            }
        }
    }

    /**
     * Loads the discount meta and publishes only the filtered list. Every failure leaves meta
     * null, so _discounts keeps its previous value. No withContext is used, so the request and the
     * reading of the error body happen on the caller's dispatcher.
     */
    override suspend fun getDiscounts() {
        // Kept outside the try so that filtering and posting happen once, after all error paths
        // have been handled.
        var meta: MainMeta<Discount>? = null
        try {
            val response = api.getSpecialInfo()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    meta = body.toDiscountMeta()
                } else {
                    // body is always null in this branch, so EmptyBody always carries the text
                    // "null".
                    uiState.postValue(UiState.EmptyBody(body.toString()))
                }
            } else if (response.code() == 401) {
                // A missing error body becomes the text "null" through toString, so it is not
                // empty and UiStateLoading is still posted. Only an error body whose content is
                // empty skips the state update.
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    // postValue hands only the latest pending value to the main thread, so this
                    // pause lets observers receive UiStateLoading before it is reset to null.
                    // Without it the two posts could collapse into just the null.
                    delay(500L)
                    uiState.postValue(null)
                }
            } else {
                // The error body can be read only once, so it is turned into text here and reused
                // for the state post.
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, MainMetaDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // an error body that is not valid JSON is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        // Reached only after a 2xx response whose body mapped without throwing; an empty objects
        // list still posts an empty list.
        if (meta != null) {
            // only discounts that are active now or have no time limit
            _discounts.postValue(meta.objects.filter { discount ->
                val time = Calendar.getInstance().time
                // && binds tighter than ||, so a permanent discount passes even when inactive or
                // outside its dates. For example, aboutLk false, endDate long past and
                // unlimited true gives false || true, so the discount is kept. The current time
                // is read afresh for each item.
                discount.aboutLk && discount.startDate <= time && discount.endDate >= time || discount.unlimited
            })
        }
    }

    /**
     * Runs subscribeDevice on Dispatchers.IO and falls back to the device passed in when that
     * yields null, so callers always get a non-null Device.
     */
    override suspend fun updateDevice(device: Device): Device {
        return withContext(Dispatchers.IO) { subscribeDevice(device) } ?: device
    }

    /**
     * Returns the success field of the body on a 2xx response. A missing body, a 401, any other
     * error code and I/O failures all return null after posting to uiState.
     */
    override suspend fun logout(): String? {
        return withContext(Dispatchers.IO) {
            var result: String? = null
            try {
                val response = api.logout()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        result = body.success
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, ResultDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // As the last expression of the block, this is the value withContext returns.
            result
        }
    }

    /**
     * Same flow as logout, but it calls fullLogout; the result is the success text, or null on any
     * failure.
     */
    override suspend fun logoutAllDevices(): String? {
        return withContext(Dispatchers.IO) {
            var result: String? = null
            try {
                val response = api.fullLogout()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        result = body.success
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, ResultDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            result
        }
    }

    /**
     * postValue lets this be called from any thread. The values are applied later on the main
     * thread, so a read right after clear can still see the old data. file, helpInfo and token are
     * not reset.
     */
    override fun clear() {
        _user.postValue(null)
        _discounts.postValue(null)
        _cards.postValue(null)
        _devices.postValue(null)
    }

    /**
     * Returns the mapped order meta instead of publishing it. The early return means the EmptyBody
     * post is reached only for a null body. Every other path ends at the final return null. It
     * runs on the caller's dispatcher.
     */
    override suspend fun getEquipments(name: String): MainMeta<Order>? {
        try {
            val response = api.getServices(name)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return body.toOrderMeta()
                }
                uiState.postValue(UiState.EmptyBody(body.toString()))
            } else if (response.code() == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500L)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, MainMetaDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // an error body that is not valid JSON is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }

    /**
     * Sends a default UserAgreementRequest through updateUser. On success, _user is replaced with
     * the user the server returns; on any failure _user stays as it was.
     */
    override suspend fun acceptUserAgreement() {
        withContext(Dispatchers.IO) {
            var user: User? = null
            try {
                val response = api.updateUser(UserAgreementRequest())
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        user = body.toUser()
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, UserDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // Posting after the try keeps the LiveData update apart from the error handling; user
            // is non-null only after a 2xx response with a body.
            if (user != null) {
                _user.postValue(user)
            }
        }
    }

    /**
     * Returns the object types directly, each mapped to ConnectObject with a null filter or name
     * replaced by an empty string. For example, an item with filter null and name X becomes
     * ConnectObject("", "X"). Any failure returns null, and only uiState tells callers which kind
     * it was.
     */
    override suspend fun getFacilityConnectTypes(): List<ConnectObject>? {
        try {
            val response = api.getObjTypes()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return body.map { ConnectObject(it.filter ?: "", it.name ?: "") }
                }
                uiState.postValue(UiState.EmptyBody(body.toString()))
            } else if (response.code() == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500L)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, List::class.java)
                } catch (e: JsonSyntaxException) {
                    // an error body that is not valid JSON is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }

    /**
     * withContext does not return until coroutines launched in its scope finish. initUser
     * therefore suspends until initUserCoroutine completes, and an exception thrown there
     * propagates out of withContext.
     */
    override suspend fun initUser() {
        withContext(Dispatchers.IO) {
            launch { initUserCoroutine() }
            // Makes the block evaluate to Unit rather than to the Job returned by launch.
            Unit
        }
    }

    /**
     * Fetches the list from getFcmDevices, maps each entry through toDevice and posts the result
     * to _devices. An empty list is still posted, while every failure leaves the previous value in
     * place.
     */
    override suspend fun getDevices() {
        withContext(Dispatchers.IO) {
            var devices: List<Device>? = null
            try {
                val response = api.getFcmDevices()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        devices = body.map { it.toDevice() }
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, List::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            if (devices != null) {
                _devices.postValue(devices)
            }
        }
    }

    /**
     * A null uri returns at once and posts nothing. The copy runs on Dispatchers.IO through
     * SaveDocumentAction, and the resulting File is posted to _file. Any throwable from the copy
     * or the post ends in onFailure, which posts UiState.Error with the file_not_save text.
     */
    override suspend fun savePhotoInTheStorage(uri: Uri?, fileNamePrefix: String) {
        if (uri == null) return
        runCatching {
            val file = withContext(Dispatchers.IO) { SaveDocumentAction(context, uri, fileNamePrefix).saveFile() }
            Uri.parse(file.path)
            _file.postValue(file)
        }.onFailure {
            uiState.postValue(UiState.Error(context.getString(R.string.file_not_save)))
        }
    }

    /**
     * Returns the orders for one service id, mapped through toOrder, or null on any failure.
     */
    override suspend fun getOrderDevices(id: Int): List<Order>? {
        return withContext(Dispatchers.IO) {
            var orders: List<Order>? = null
            try {
                val response = api.getService(id)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // When objects is null, the safe call leaves orders null and nothing is
                        // posted, so callers see the same null as for a failed call.
                        orders = body.objects?.map { it.toOrder() }
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, MainMetaDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            orders
        }
    }

    /**
     * Deletes the file behind data through DeleteFileAction on Dispatchers.IO. A null uri does
     * nothing, and the result of deleteFile is not used.
     */
    override suspend fun processPhoto(data: Uri?) {
        if (data != null) {
            withContext(Dispatchers.IO) { DeleteFileAction(data, context).deleteFile() }
        }
    }

    /**
     * Wraps getCards in Dispatchers.IO. When deleteCard calls it, the context is already IO, so
     * withContext does not dispatch again.
     */
    override suspend fun refreshCards() {
        withContext(Dispatchers.IO) { getCards() }
    }

    /**
     * Unbinds the card with the given id. Only a 2xx response with a body sets result, which is a
     * Unit? used just to record that success before the card list is reloaded.
     */
    override suspend fun deleteCard(id: String) {
        withContext(Dispatchers.IO) {
            var result: Unit? = null
            try {
                val response = api.unbind(id)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        result = body
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, Unit::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // A 401, an error code or an I/O failure skips the refresh, so cards keeps its
            // previous list.
            if (result != null) {
                refreshCards()
            }
        }
    }

    /**
     * The three fields are sent as given in one ChangePasswordRequest, with no local check that
     * newPassword and newPasswordCheck match.
     */
    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        newPasswordCheck: String
    ): Detail? {
        return withContext(Dispatchers.IO) {
            var detail: Detail? = null
            try {
                val response = api.changePassword(ChangePasswordRequest(oldPassword, newPassword, newPasswordCheck))
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // A body with a null detail still counts as success and yields Detail with
                        // an empty string. A non-null result therefore means only that the
                        // response was 2xx with a body.
                        detail = Detail(body.detail ?: "")
                    } else {
                        uiState.postValue(UiState.EmptyBody(body.toString()))
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.code(), error))
                    try {
                        Gson().fromJson(error, DetailDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an error body that is not valid JSON is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            detail
        }
    }
}
