/*
 * Defines the sealed root of the SDK's network exceptions and turns server error responses into
 * specific subclasses. Callers start at fromErrorBody, which parses the JSON body, builds an
 * ApiBaseError and passes it to fromBaseError. fromBaseError checks the auth flag first, then
 * picks a lookup by the error's runtime type: Api5AuthError by reason, Api5Error by code name, and
 * Api4Error by HTTP status and then by code number. Any case that matches nothing becomes
 * GenericError. Every result exposes the status, code name and server text, and formats a
 * reference string from its class name.
 */
package com.zentarix.sdk.network.data.error

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError
import com.zentarix.sdk.network.service.v4.Api4Error
import java.net.HttpURLConnection

public sealed class NetworkError : Exception() {

    public abstract val httpCode: Int
    public abstract val codeName: String
    public abstract val originMessage: String

    /**
     * KClass.simpleName is null for anonymous classes, so the fallback keeps domain non-null. A
     * nested class gives only its own name, so TwoFaError.InvalidCode yields "InvalidCode".
     */
    public val domain: String get() = this::class.simpleName ?: "NetworkError"

    /**
     * Builds the reference string. For example, a WrongOtpError with status 400 and code
     * OTP_MISMATCH prints "WrongOtpError.400.OTP_MISMATCH".
     */
    override fun toString(): String = "$domain.$httpCode.$codeName"

    /**
     * Embeds toString through $this, so the user-facing text carries the reference but never
     * originMessage.
     */
    override val message: String
        get() = "An error occurred (ref: $this). If the problem " +
                "persists, contact to support or try again later."

    public companion object {

        private const val PRE_CALL_ERROR_BASE = -1000
        /**
         * Equals -1000. A negative value lies outside the range of HTTP status codes, so it cannot
         * be mistaken for a real response status.
         */
        public const val UNINITIALISED_SERVICE_ERROR: Int = PRE_CALL_ERROR_BASE

        /**
         * Compared exactly against Api5AuthError.reason in fromBaseError.
         */
        private const val ERROR_REASON_FOR_LOGIN_LIMIT_EXCEED = "TOO_MANY_LOG_IN_ATTEMPTS"

        /**
         * Consulted only for Api5Error, keyed by the exact, case-sensitive code name.
         * SIGN_UP_REQUIRED and SIGNUP_REQUIRED are aliases for the same error, as are
         * GRANTEE_LIMIT_EXCEEDED and LIMIT_EXCEEDED. Any code missing from this map falls through
         * to GenericError.
         */
        private val errorCodeToError = mapOf<String, (Int, String, String) -> NetworkError>(
            "OPERATION_RESTRICTED" to { httpCode, codeName, message ->
                OperationRestrictedError(httpCode, codeName, message)
            },
            "SIGN_UP_REQUIRED" to { httpCode, codeName, message ->
                SignUpRequiredOtpError(httpCode, codeName, message)
            },
            "SIGNUP_REQUIRED" to { httpCode, codeName, message ->
                SignUpRequiredOtpError(httpCode, codeName, message)
            },
            "USER_NOT_FOUND" to { httpCode, codeName, message ->
                UserNotFoundError(httpCode, codeName, message)
            },
            "OTP_MISMATCH" to { httpCode, codeName, message ->
                WrongOtpError(httpCode, codeName, message)
            },
            "PROVIDER_ERROR" to { httpCode, codeName, message ->
                ProviderOtpError(httpCode, codeName, message)
            },
            "USER_EXISTS" to { httpCode, codeName, message ->
                UsersExistsError(httpCode, codeName, message)
            },
            "FEATURE_NOT_SUPPORTED" to { httpCode, codeName, message ->
                FeatureNotSupportedError(httpCode, codeName, message)
            },
            "INACTIVE_SERVICE" to { httpCode, codeName, message ->
                InactiveServiceError(httpCode, codeName, message)
            },
            "GRANTEE_LIMIT_EXCEEDED" to { httpCode, codeName, message ->
                LimitExceededError(httpCode, codeName, message)
            },
            "LIMIT_EXCEEDED" to { httpCode, codeName, message ->
                LimitExceededError(httpCode, codeName, message)
            },
            "OTP_LOCKED" to { httpCode, codeName, message ->
                OtpLockedError(httpCode, codeName, message)
            },
            "SAME_ACCOUNT" to { httpCode, codeName, message ->
                RecursiveGrantingError(httpCode, codeName, message)
            },
            "EMPTY_INTERVAL" to { httpCode, codeName, message ->
                EmptyIntervalError(httpCode, codeName, message)
            },
            "RECORD_ALREADY_EXISTS" to { httpCode, codeName, message ->
                RecordAlreadyExistsError(httpCode, codeName, message)
            },
            "RECORD_QUOTA_EXHAUSTED" to { httpCode, codeName, message ->
                RecordQuotaExhausted(httpCode, codeName, message)
            },
            "CHALLENGE_NOT_FOUND" to { httpCode, codeName, message ->
                TwoFaError.ChallengeNotFoundError(httpCode, codeName, message)
            },
            "CHALLENGE_EXPIRED" to { httpCode, codeName, message ->
                TwoFaError.ChallengeExpiredError(httpCode, codeName, message)
            },
            "TWO_FACTOR_METHOD_NOT_FOUND" to { httpCode, codeName, message ->
                TwoFaError.TwoFactorNotFound(httpCode, codeName, message)
            },
            "TOO_FREQUENT" to { httpCode, codeName, message ->
                TwoFaError.TooFrequentCodeRequest(httpCode, codeName, message)
            },
            "TWO_FACTOR_METHOD_NOT_SELECTED" to { httpCode, codeName, message ->
                TwoFaError.TwoFactorMethodNotSelected(httpCode, codeName, message)
            },
            "INVALID_CODE" to { httpCode, codeName, message ->
                TwoFaError.InvalidCode(httpCode, codeName, message)
            },
            "NO_ATTEMPTS_LEFT" to { httpCode, codeName, message ->
                TwoFaError.NoAttemptsLeft(httpCode, codeName, message)
            },
            "UNRECOGNIZED_FORMAT" to { httpCode, codeName, message ->
                DeviceModelsError.UnrecognizedFormat(httpCode, codeName, message)
            },
            "UNSUPPORTED_DEVICE" to { httpCode, codeName, message ->
                DeviceModelsError.UnsupportedDevice(httpCode, codeName, message)
            },
            "VULNERABLE_PASSWORD" to { httpCode, codeName, message ->
                PasswordVulnerabilityError(httpCode, codeName, message)
            },
            "MALFORMED_SCHEDULE" to { httpCode, codeName, message ->
                MalformedScheduleError(httpCode, codeName, message)
            },
            "VENDOR_NOT_FOUND" to { httpCode, codeName, message ->
                VendorNotFoundError(httpCode, codeName, message)
            },
            "DEVICE_NOT_ALLOWED" to { httpCode, codeName, message ->
                DeviceNotAllowedError(httpCode, codeName, message)
            },
            "SERVER_OFFLINE" to { httpCode, codeName, message ->
                ServerOfflineError(httpCode, codeName, message)
            },
            // A bad request may be caused by an invalid phone number
            "BAD_REQUEST" to { httpCode, codeName, message ->
                if (message.contains("Invalid mobile number:", ignoreCase = false)) {
                    // The substring test is case-sensitive, so a message like "invalid mobile
                    // number:" with a lowercase "i" becomes GenericError instead.
                    WrongPhoneNumberOtpError(httpCode, codeName, message)
                } else {
                    GenericError(httpCode, codeName, message)
                }
            }
        )

        /**
         * Consulted first for Api4Error, keyed by status: 403, 404 and 409. A match here wins over
         * codeNumberToError, so a 409 always yields AuthError whatever its code number.
         */
        private val httpCodeToError = mapOf<Int, (Int, String, String) -> NetworkError>(
            HttpURLConnection.HTTP_FORBIDDEN to { httpCode: Int, codeName: String, message: String ->
                AccessDeniedError(
                    httpCode,
                    codeName,
                    message
                )
            },
            HttpURLConnection.HTTP_NOT_FOUND to { httpCode: Int, codeName: String, message: String ->
                NotFoundError(
                    httpCode,
                    codeName,
                    message
                )
            },
            HttpURLConnection.HTTP_CONFLICT to { httpCode: Int, codeName: String, s: String ->
                AuthError(
                    httpCode,
                    codeName,
                    s
                )
            }
        )

        /**
         * Reached only when the Api4Error status is not 403, 404 or 409. For example, status 400
         * with code number 20003 gives LimitExceededError, while status 403 with the same number
         * gives AccessDeniedError.
         */
        private val codeNumberToError = mapOf<Int, (Int, String, String) -> NetworkError>(
            10004 to { httpCode, codeName, message ->
                NotFoundError(httpCode, codeName, message)
            },
            10005 to { httpCode, codeName, message ->
                AlreadyExistsError(httpCode, codeName, message)
            },
            10008 to { httpCode, codeName, message ->
                RecursiveGrantingError(httpCode, codeName, message)
            },
            20001 to { httpCode, codeName, message ->
                OperationRestrictedError(httpCode, codeName, message)
            },
            20003 to { httpCode, codeName, message ->
                LimitExceededError(httpCode, codeName, message)
            },
            10020 to { httpCode, codeName, message ->
                InactiveServiceError(httpCode, codeName, message)
            }
        )

        internal fun fromBaseError(httpCode: Int, baseError: ApiBaseError): NetworkError {
            val codeName = baseError.code
            // Replaces a null server message with "unknown", so originMessage is never null for
            // errors built here.
            val message = baseError.message ?: "unknown"

            // Runs before the type dispatch, so a flagged error becomes AuthError for every
            // subtype and skips all three lookup tables.
            if (baseError.isAuthError) {
                return AuthError(httpCode, codeName, message)
            }

            val error = when (baseError) {
                is Api5AuthError -> {
                    if (baseError.reason == ERROR_REASON_FOR_LOGIN_LIMIT_EXCEED) {
                        // A missing retryIn becomes 0.0.
                        TwoFaError.TooManyLoginAttemptsError(
                            httpCode, codeName, message, baseError.retryIn ?: 0.0
                        )
                    } else {
                        AuthError(httpCode, codeName, message)
                    }
                }

                is Api5Error -> {
                    // Returns null for an unlisted code name; the Elvis operator below then
                    // produces GenericError.
                    val errorCreator = errorCodeToError[codeName]
                    errorCreator?.invoke(
                        httpCode, codeName, message
                    ) ?: GenericError(httpCode, codeName, message)
                }

                is Api4Error -> {
                    // The Elvis operator means the code-number lookup runs only when the status
                    // lookup finds nothing.
                    val errorCreator = httpCodeToError[httpCode] ?: codeNumberToError[baseError.codeNumber]

                    errorCreator?.invoke(
                        httpCode, codeName, message
                    ) ?: GenericError(httpCode, codeName, message)
                }

                else -> GenericError(httpCode, codeName, message)
            }

            return error
        }

        /**
         * Takes the body first and the status second, the reverse of fromBaseError's parameter
         * order.
         */
        internal fun fromErrorBody(jsonString: String, httpCode: Int): NetworkError {
            val json = try {
                JsonParser.parseString(jsonString)
            } catch (_: JsonSyntaxException) {
                // This return exits fromErrorBody directly from inside the try expression. It
                // keeps the raw body text, and no ApiBaseError is built.
                return JsonMalformedError(httpCode, jsonString)
            }

            val baseError = ApiBaseError.fromJson(json)

            return fromBaseError(httpCode, baseError)
        }
    }
}
