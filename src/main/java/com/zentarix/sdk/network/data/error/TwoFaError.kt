/*
 * Declares two sealed families of network errors: one for the two-factor challenge and one for
 * recognising a device model from its label. Each subclass passes its HTTP code, code name and
 * message unchanged to its base, so callers tell the errors apart by type. Only
 * TooManyLoginAttemptsError adds a field, the wait before the next attempt. Because both families
 * are sealed, a when over either of them can cover every subclass without an else branch.
 */
package com.zentarix.sdk.network.data.error

/**
 * Errors of the two-factor challenge.
 */
sealed class TwoFaError(
    override val httpCode: Int,
    override val codeName: String,
    override val originMessage: String
) : NetworkError() {
    class ChallengeNotFoundError(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class ChallengeExpiredError(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class TwoFactorNotFound(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class TooFrequentCodeRequest(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class TwoFactorMethodNotSelected(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class InvalidCode(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)
    class NoAttemptsLeft(httpCode: Int, codeName: String, originMessage: String) : TwoFaError(httpCode, codeName, originMessage)

    /**
     * retryIn: seconds until the next sign-in attempt is allowed.
     */
    class TooManyLoginAttemptsError(httpCode: Int, codeName: String, originMessage: String, val retryIn: Double) :
        TwoFaError(httpCode, codeName, originMessage)
}

/**
 * Errors of recognising a device model from its label text.
 */
sealed class DeviceModelsError(
    override val httpCode: Int,
    override val codeName: String,
    override val originMessage: String
) : NetworkError() {
    /**
     * Neither subclass adds fields, so only the type separates an unreadable label from a model
     * that was read but is not supported.
     */
    class UnrecognizedFormat(httpCode: Int, codeName: String, originMessage: String) : DeviceModelsError(httpCode, codeName, originMessage)
    class UnsupportedDevice(httpCode: Int, codeName: String, originMessage: String) : DeviceModelsError(httpCode, codeName, originMessage)
}
