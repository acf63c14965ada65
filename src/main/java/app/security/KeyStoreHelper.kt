package app.security

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** The stored key could not be read with this PIN (wrong PIN, or nothing readable stored). */
class KeyStoreException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/**
 * Keeps the session key encrypted with the user's PIN: AES-GCM under a key derived from the PIN
 * (PBKDF2), with a fresh salt and IV stored in front of the ciphertext.
 */
class KeyStoreHelper {

    fun encrypt(text: String, pin: String): String {
        val salt = ByteArray(SALT).also { random.nextBytes(it) }
        val iv = ByteArray(IV).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(pin, salt), GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(salt + iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** @throws KeyStoreException when the PIN doesn't open [text]. */
    fun decrypt(text: String, pin: String): String {
        try {
            val data = Base64.decode(text, Base64.NO_WRAP)
            if (data.size <= SALT + IV) throw KeyStoreException("Nothing stored")
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE, key(pin, data.copyOfRange(0, SALT)),
                GCMParameterSpec(TAG_BITS, data, SALT, IV)
            )
            return String(cipher.doFinal(data, SALT + IV, data.size - SALT - IV))
        } catch (e: GeneralSecurityException) {
            throw KeyStoreException(e.message, e)
        } catch (e: IllegalArgumentException) {
            throw KeyStoreException(e.message, e)
        }
    }

    private fun key(pin: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, 256)
        return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val SALT = 16
        const val IV = 12
        const val TAG_BITS = 128
        const val ITERATIONS = 10000
        val random = SecureRandom()
    }
}
