package com.zentarix.sdk.network.data.error

/**
 * An error the server described with a code and a message; the base of the typed errors that carry
 * nothing else.
 */
open class GenericError(
    override val httpCode: Int,
    override val codeName: String,
    override val originMessage: String
) : NetworkError()

class AccessDeniedError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class NotFoundError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class AlreadyExistsError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class OperationRestrictedError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class FeatureNotSupportedError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class InactiveServiceError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class LimitExceededError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class RecursiveGrantingError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class EmptyIntervalError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class RecordAlreadyExistsError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class RecordQuotaExhausted(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class PasswordVulnerabilityError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class MalformedScheduleError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class DeviceNotAllowedError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

class ServerOfflineError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage)

/**
 * The access token was refused. A revoked token can't be refreshed, so the call handler delivers it
 * without trying.
 */
class AuthError(httpCode: Int, codeName: String, originMessage: String) : GenericError(httpCode, codeName, originMessage) {
    val isAccountDeactivated: Boolean
        get() = codeName == "TOKEN_REVOKED"
}

/**
 * The error body was not JSON; the raw text is kept as the message.
 */
class JsonMalformedError(httpCode: Int, jsonString: String) : GenericError(httpCode, "JSON_MALFORMED", jsonString)
