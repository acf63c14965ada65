/*
 * Declares the sign-in, registration, password, biometric and PIN calls and the stored-key
 * handling that a repository must provide on top of PreferenceRepository; how each call reaches
 * the server or storage is left to the implementation.
 */
package repository

import com.cyrafen.krona.domain.model.CheckContract
import com.cyrafen.krona.domain.model.Email
import com.cyrafen.krona.domain.model.Key

/**
 * Sign-in, registration, password and the stored session key.
 */
interface AuthRepository : PreferenceRepository {
    suspend fun demoToken(): Key?
    suspend fun login(name: String, pass: String): Key?
    suspend fun checkAuthByBiometric(): String?
    suspend fun saveBiometricKey(hashText: String)
    suspend fun changePassword(oldPass: String, newPass: String): String?
    suspend fun saveKey(hashText: String, pin: String)
    /**
     * The only member that does not suspend, so it can be called from plain code without a
     * coroutine.
     */
    fun isLoggedIn(): Boolean
    suspend fun logout(): String?
    suspend fun userCheck(login: String): Email?
    suspend fun registerUser(email: String): String?
    suspend fun forgetPassword(name: String): String?
    suspend fun checkContract(): CheckContract?
    suspend fun userCounter(): Unit?
    suspend fun checkAuthPin(pin: String): String?
}
