/*
 * Implements AuthRepository using the AuthApi client, the DataStore wrapper and KeyStoreHelper.
 * Every network method follows the same shape. It calls the API and maps a successful non-null
 * body into a domain value. Otherwise it posts a UiState to the uiState inherited from
 * BaseRepository and returns null. A 401 shows a short-lived loading message that is cleared after
 * half a second, while other HTTP errors and I/O failures post UiStateError. The local methods
 * encrypt a hash with KeyStoreHelper and store it under a preference name, and the matching check
 * methods read it back and decrypt it, so a save has to happen before its check can return a
 * value.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import androidx.datastore.preferences.core.stringPreferencesKey
import app.cache.DataStore
import repository.AuthRepository
import app.network.AuthApi
import app.request.LoginRequest
import app.request.PasswordResetRequest
import app.request.RegisterRequest
import app.request.UsernameRequest
import app.security.KeyStoreHelper
import ui.base.UiState
import api.dto.EmailDto
import api.dto.KeyDto
import api.dto.RedirectDto
import api.dto.ResultDto
import com.google.gson.Gson
import com.cyrafen.krona.App
import com.cyrafen.krona.domain.model.CheckContract
import com.cyrafen.krona.domain.model.Email
import com.cyrafen.krona.domain.model.Key
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Keeps no mutable state of its own. All UI feedback goes through uiState from BaseRepository,
 * which is built with the same datastore passed here.
 */
class LoginRepositoryImpl (
    private val api: AuthApi,
    private val datastore: DataStore,
    private val keyStoreHelper: KeyStoreHelper,
): BaseRepository(datastore), AuthRepository {

    /**
     * Signs in with a fixed demo account and otherwise behaves exactly like login. The result is a
     * Key built from the body's key field, or null after a state has been posted or cleared.
     */
    override suspend fun demoToken(): Key? =
        withContext(Dispatchers.IO) {
            try {
                // Network errors thrown by this call are caught by the two clauses at the end of
                // the try, not by the status-code branches.
                val response = api.login(
                    LoginRequest(email = "demo@demo.example", password = "DEMO_PASSWORD")
                )
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // A null key field does not count as a failure: a body with key null
                        // yields Key(""), so a blank Key can come back from a successful call.
                        data.run { Key(this.key ?: "") }
                    } else {
                        // data is known to be null on this branch, so Kotlin's toString on a null
                        // reference gives the text "null", and that text is what UiStateLoaded
                        // receives.
                        val logObj = data.toString()
                        // The when has only an else branch, so every status code ends up in it.
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    // Unauthorized: show the message briefly, then clear the state
                    if (!response.isSuccessful && response.code() == 401) {
                        // errorBody() can be null; the safe call followed by toString turns that
                        // into the text "null", which is non-empty and so still passes the check
                        // below. string() consumes the body stream, which is why each branch reads
                        // it exactly once.
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            // The pause happens inside withContext, so the caller only receives
                            // null after the message has been shown and then cleared, about 500 ms
                            // later.
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                // The status code and the raw error text are posted together; for
                                // example a 500 with body {"error":"x"} posts code 500 and that
                                // exact string.
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                // A malformed error body makes Gson throw JsonSyntaxException,
                                // which is caught here so it does not escape. The function still
                                // returns null below whatever the parse gives.
                                try {
                                    Gson().fromJson(
                                        messageTxt,
                                        KeyDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    // Both the 401 branch and the other-error branch fall through to this null.
                    null
                }
            } catch (e: SocketTimeoutException) {
                // SocketTimeoutException is a subclass of IOException, so its clause must come
                // before the IOException clause to be reached. If e.message is null, the text
                // "null" is posted without a status code.
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Same flow as demoToken, but with the caller's name and pass sent as the email and password
     * of the request.
     */
    override suspend fun login(name: String, pass: String): Key? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.login(LoginRequest(email = name, password = pass))
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // As in demoToken, a missing key becomes an empty Key rather than null.
                        data.run { Key(this.key ?: "") }
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            // With a 401 whose error text is non-empty, this posts loading, waits,
                            // then posts null. The method's own null result comes only after that.
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    Gson().fromJson(
                                        messageTxt,
                                        KeyDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Reads the ciphertext that saveBiometricKey wrote under KEY_BIOMETRIC and decrypts it. The
     * result is the decrypted text, or null if decrypt threw.
     */
    override suspend fun checkAuthByBiometric(): String? =
        withContext(Dispatchers.IO) {
            var biometric: String?
            val res = datastore.getResult(stringPreferencesKey("KEY_BIOMETRIC")) as? String ?: ""
            try {
                // The biometric key is stored without a PIN
                biometric = keyStoreHelper.decrypt(res, "")
            } catch (e: Exception) {
                // Any exception from decrypt is caught here, not just I/O ones. It is reported
                // with code 0 because no HTTP status applies.
                uiState.postValue(UiState.UiStateError(0, "${e.message}"))
                biometric = null
            }
            biometric
        }

    /**
     * Writes under KEY_BIOMETRIC, the same name checkAuthByBiometric reads, with the same PIN
     * argument it later passes to decrypt. There is no switch to Dispatchers.IO, so encryption and
     * the write run on the caller's dispatcher.
     */
    override suspend fun saveBiometricKey(hashText: String) {
        val pin = ""
        val enc = keyStoreHelper.encrypt(hashText, pin)
        datastore.saveResult(stringPreferencesKey("KEY_BIOMETRIC"), enc)
    }

    /**
     * Sends oldPass as the token of a password-reset confirmation and newPass as both password and
     * repeatPassword. Because the two password fields are always equal, this request never carries
     * a mismatched repeat.
     */
    override suspend fun changePassword(oldPass: String, newPass: String): String? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.confirmPasswordReset(
                    PasswordResetRequest(
                        token = oldPass,
                        password = newPass,
                        repeatPassword = newPass
                    )
                )
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // A successful body with a null success field returns "" rather than null.
                        // This keeps the success case apart from the null that every error path
                        // returns.
                        data.success ?: ""
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    // The error text is parsed as ResultDto, the same type the
                                    // success body's success field comes from.
                                    Gson().fromJson(
                                        messageTxt,
                                        ResultDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Writes under KEY, the name checkAuthPin reads. checkAuthPin must later be given this same
     * pin so that decrypt receives the arguments encrypt was given here.
     */
    override suspend fun saveKey(hashText: String, pin: String) {
        val enc = keyStoreHelper.encrypt(hashText, pin)
        datastore.saveResult(stringPreferencesKey("KEY"), enc)
    }

    /**
     * Only checks that the key sign-in keeps in App.pendingTag is non-blank. No network call is made, so
     * a key the server no longer accepts still counts as logged in.
     */
    override fun isLoggedIn(): Boolean {
        return !App.pendingTag.isNullOrBlank()
    }

    /**
     * Calls the logout endpoint and returns the body's success field.
     */
    override suspend fun logout(): String? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.logout()
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // Unlike changePassword and forgetPassword, there is no "" fallback here.
                        // A successful response whose success field is null also yields null, the
                        // same result an error gives.
                        data.success
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    Gson().fromJson(
                                        messageTxt,
                                        ResultDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Looks up a login through checkUser and wraps the returned email in Email.
     */
    override suspend fun userCheck(login: String): Email? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.checkUser(login)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // A body with a null email gives Email(""). So an empty Email means a
                        // successful response without an address, while a null result means a
                        // state was posted instead.
                        data.email?.run { Email(this) } ?: Email("")
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    // The error text is parsed as EmailDto, the same shape the
                                    // success body is read as.
                                    Gson().fromJson(
                                        messageTxt,
                                        EmailDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Sends a registration request carrying only the email address.
     */
    override suspend fun registerUser(email: String): String? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.register(
                    RegisterRequest(email = email)
                )
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // Inside run, email resolves to the function parameter, because local
                        // names take priority over members of the implicit receiver. Any non-null
                        // body therefore returns the address that was passed in.
                        data.run { email }
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    // The error text is parsed against Unit. A JsonSyntaxException
                                    // from that attempt is caught just as in the other methods.
                                    Gson().fromJson(messageTxt, Unit::class.java)
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }

        }

    /**
     * Requests a password reset for a username. It follows changePassword's return rule: the
     * success text, "" when that field is null, or null on any error path.
     */
    override suspend fun forgetPassword(name: String): String? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.requestPasswordReset(UsernameRequest(name))
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        data.success ?: ""
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    Gson().fromJson(
                                        messageTxt,
                                        ResultDto::class.java
                                    )
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * Fetches the redirect information and maps the body into CheckContract.
     */
    override suspend fun checkContract(): CheckContract? =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getRedirectAddAgreementInfo()
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        data.run {
                            // The redirect and rid fields fill CheckContract in that order, each
                            // replaced by "" when null. A successful call therefore never yields a
                            // CheckContract with null parts.
                            CheckContract(
                                redirect ?: "",
                                rid ?: ""
                            )
                        }
                    } else {
                        val logObj = data.toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateLoaded(logObj))
                            }
                        }
                        null
                    }
                } else {
                    if (!response.isSuccessful && response.code() == 401) {
                        val messageTxt = response.errorBody()?.string().toString()
                        if (messageTxt.isNotEmpty()) {
                            uiState.postValue(UiState.UiStateLoading(messageTxt))
                            delay(500L)
                            uiState.postValue(null)
                        }
                    } else {
                        val messageTxt = response.errorBody()?.string().toString()
                        when (response.code()) {
                            else -> {
                                uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                                try {
                                    // The error text is parsed as RedirectDto, the same type the
                                    // success body is mapped from.
                                    Gson().fromJson(messageTxt, RedirectDto::class.java)
                                } catch (e: JsonSyntaxException) {
                                    e
                                }
                            }
                        }
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            } catch (e: IOException) {
                uiState.postValue(UiState.UiStateError(message = e.message.toString()))
                null
            }
        }

    /**
     * There is no withContext here, so the request and the 500 ms delay run on whichever
     * dispatcher the caller is using. The result is non-null only for a successful response with a
     * body.
     */
    override suspend fun userCounter(): Unit? {
        return try {
            val response = api.getUserCounter()
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    data.run {
                        // Both nested run blocks return their receiver, so the value produced is
                        // the response body itself.
                        data.run { this }
                    }
                } else {
                    val logObj = data.toString()
                    when (response.code()) {
                        else -> {
                            uiState.postValue(UiState.UiStateLoaded(logObj))
                        }
                    }
                    null
                }
            } else {
                if (!response.isSuccessful && response.code() == 401) {
                    val messageTxt = response.errorBody()?.string().toString()
                    if (messageTxt.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(messageTxt))
                        // Because nothing wraps this function in a new context, this delay
                        // suspends the caller's own coroutine for the full 500 ms.
                        delay(500L)
                        uiState.postValue(null)
                    }
                } else {
                    val messageTxt = response.errorBody()?.string().toString()
                    when (response.code()) {
                        else -> {
                            uiState.postValue(UiState.UiStateError(response.code(), messageTxt))
                            try {
                                Gson().fromJson(messageTxt, Unit::class.java)
                            } catch (e: JsonSyntaxException) {
                                e
                            }
                        }
                    }
                }
                null
            }
        } catch (e: SocketTimeoutException) {
            uiState.postValue(UiState.UiStateError(message = e.message.toString()))
            null
        } catch (e: IOException) {
            uiState.postValue(UiState.UiStateError(message = e.message.toString()))
            null
        }
    }

    /**
     * Decrypts the value saveKey stored under KEY using the pin given here. The decrypted hash is
     * returned as is, without being compared to anything.
     */
    override suspend fun checkAuthPin(pin: String): String? =
        withContext(Dispatchers.IO) {
            var hash: String?
            val res = datastore.getResult(stringPreferencesKey("KEY")) as? String ?: ""
            try {
                hash = keyStoreHelper.decrypt(res, pin)
            } catch (e: Exception) {
                // Any exception from decrypt becomes UiStateError with code 0, and the method
                // returns null. Callers get null both when decryption fails and when
                // KeyStoreHelper rejects the empty fallback.
                uiState.postValue(UiState.UiStateError(0, "${e.message}"))
                hash = null
            }
            hash
        }



}
