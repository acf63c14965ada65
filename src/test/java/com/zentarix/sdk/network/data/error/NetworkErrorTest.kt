/*
 * Feeds error bodies with their HTTP status to NetworkError.fromErrorBody and checks which error
 * class comes back and which fields it keeps. Three body shapes are covered: v5 bodies with a code
 * and message, OAuth bodies with error and error_description, and v4 bodies with a numeric code
 * and code_alias. A body that is not JSON becomes JsonMalformedError and keeps its raw text.
 */
package com.zentarix.sdk.network.data.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Error bodies of the v5, v5-auth and v4 APIs mapped to the SDK's error classes. */
class NetworkErrorTest {

    private fun map(body: String, httpCode: Int) = NetworkError.fromErrorBody(body, httpCode)

    @Test
    fun mapsV5CodesToTheirErrorClasses() {
        assertTrue(map("""{"code":"USER_NOT_FOUND","message":"no such user"}""", 404) is UserNotFoundError)
        assertTrue(map("""{"code":"OTP_MISMATCH","message":"bad"}""", 400) is WrongOtpError)
        // BAD_REQUEST alone is not a phone error. The mapping also reads the message text about an
        // invalid mobile number.
        assertTrue(map("""{"code":"BAD_REQUEST","message":"Invalid mobile number: 12"}""", 400) is WrongPhoneNumberOtpError)
        assertTrue(map("""{"code":"INVALID_CODE","message":"x"}""", 400) is TwoFaError.InvalidCode)
        val unknown = map("""{"code":"SOMETHING_NEW","message":"Camera is busy"}""", 500)
        assertEquals(GenericError::class, unknown::class)
        // An unknown code still keeps the HTTP status, the code name and the server's message.
        assertEquals(listOf(500, "SOMETHING_NEW", "Camera is busy"), listOf(unknown.httpCode, unknown.codeName, unknown.originMessage))
        // toString joins the class name, status and code with dots, so 500 with SOMETHING_NEW
        // gives GenericError.500.SOMETHING_NEW.
        assertEquals("GenericError.500.SOMETHING_NEW", unknown.toString())
    }

    @Test
    fun tokenErrorsBecomeAuthErrors() {
        val expired = map("""{"code":"TOKEN_EXPIRED","message":"Token expired"}""", 401)
        // TOKEN_EXPIRED and TOKEN_REVOKED both give AuthError. Only the revoked one sets
        // isAccountDeactivated.
        assertTrue(expired is AuthError && !expired.isAccountDeactivated)
        assertTrue((map("""{"code":"TOKEN_REVOKED","message":"Token closed"}""", 401) as AuthError).isAccountDeactivated)
        assertTrue(map("""{"error":"invalid_grant","error_description":"bad refresh token"}""", 400) is AuthError)
        // The reason field chooses the too-many-attempts error, and retry_in 30.5 is kept as a
        // fractional number.
        val limit = map("""{"error":"access_denied","error_description":"wait","reason":"TOO_MANY_LOG_IN_ATTEMPTS","retry_in":30.5}""", 429)
        assertEquals(30.5, (limit as TwoFaError.TooManyLoginAttemptsError).retryIn, 0.0)
    }

    @Test
    fun v4ErrorsGoByHttpStatusThenByCodeNumber() {
        val body = """{"message":"not allowed","code_alias":"LIMIT","code":20003,"details":{}}"""
        // The same v4 body gives AccessDeniedError at 403 and LimitExceededError at 400, so the
        // status is checked before the code number.
        assertTrue(map(body, 403) is AccessDeniedError)
        assertTrue(map(body, 400) is LimitExceededError)
        // At 400 the code number 10002 selects AuthError.
        assertTrue(map("""{"message":"x","code_alias":"BAD_SESSION","code":10002,"details":{}}""", 400) is AuthError)
    }

    @Test
    fun unreadableBodiesKeepTheirText() {
        val error = map("<html>Bad gateway</html>", 502)
        assertTrue(error is JsonMalformedError)
        assertEquals("<html>Bad gateway</html>", error.originMessage)
    }
}
