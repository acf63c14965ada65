package com.zentarix.sdk.network.data.error

/**
 * Errors of the one-time-password sign-in; the call handler delivers them without a retry.
 */
abstract class OtpError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class ProviderOtpError(httpCode: Int, codeName: String, originMessage: String) : OtpError(httpCode, codeName, originMessage)

class SignUpRequiredOtpError(httpCode: Int, codeName: String, originMessage: String) : OtpError(httpCode, codeName, originMessage)

class OtpLockedError(httpCode: Int, codeName: String, originMessage: String) : OtpError(httpCode, codeName, originMessage)
