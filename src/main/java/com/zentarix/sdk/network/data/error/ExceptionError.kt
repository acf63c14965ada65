package com.zentarix.sdk.network.data.error

import com.zentarix.sdk.network.data.v5.auth.TwoFactorAuthRequiredError

/**
 * A call that ended with an exception instead of a server answer (no connection, timeout,
 * unreadable body). It has no HTTP status, so httpCode is 0 and the call handler may retry it.
 */
open class ExceptionError @JvmOverloads constructor(
    val exception: Throwable,
    override val message: String = exception.message ?: exception.toString()
) : NetworkError() {
    override val httpCode: Int get() = 0
    override val codeName: String get() = exception::class.java.simpleName
    override val originMessage: String get() = message
}

/**
 * The sign-in answer asks for a second factor instead of giving a token.
 */
class SecondAuthFactorRequired(
    override val httpCode: Int,
    val twoFactorAuthRequiredError: TwoFactorAuthRequiredError
) : NetworkError() {
    override val codeName: String get() = "PROCEED_WITH_2FA"
    override val originMessage: String get() = "Two-factor authentication required"
}

/**
 * Thrown from a response converter; the call turns it into its [NetworkError].
 */
abstract class NetworkErrorAdapterException : RuntimeException() {
    abstract fun toNetworkError(): NetworkError
}

/**
 * Thrown by the token deserializer when the answer carries "proceed_with_2fa".
 */
class TwoFactorAuthRequiredException(val error: TwoFactorAuthRequiredError) : NetworkErrorAdapterException() {
    override fun toNetworkError(): NetworkError = SecondAuthFactorRequired(200, error)
}
