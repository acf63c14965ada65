/*
 * Each call is a suspending Retrofit method returning the raw Response. Callers must check the
 * status code and body themselves, because an HTTP error status does not throw.
 */
package app.network

import api.dto.EmailDto
import api.dto.KeyDto
import api.dto.RedirectDto
import api.dto.ResultDto
import app.request.LoginRequest
import app.request.PasswordResetRequest
import app.request.RegisterRequest
import app.request.UsernameRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in calls (LoginRepositoryImpl). Paths are relative to the back end's base URL.
 */
interface AuthApi {
    @POST("auth/login/")
    suspend fun login(@Body request: LoginRequest): Response<KeyDto>

    @POST("auth/password/reset/confirm/")
    suspend fun confirmPasswordReset(@Body request: PasswordResetRequest): Response<ResultDto>

    @POST("auth/logout/")
    suspend fun logout(): Response<ResultDto>

    /**
     * The login is sent as the username query parameter.
     */
    @GET("auth/check/")
    suspend fun checkUser(@Query("username") login: String): Response<EmailDto>

    /**
     * The body is Unit, so only the status tells whether registration succeeded.
     */
    @POST("auth/registration/")
    suspend fun register(@Body request: RegisterRequest): Response<Unit>

    @POST("auth/password/reset/")
    suspend fun requestPasswordReset(@Body request: UsernameRequest): Response<ResultDto>

    @GET("auth/redirect/")
    suspend fun getRedirectAddAgreementInfo(): Response<RedirectDto>

    /**
     * A POST whose response body is discarded; only the status is available.
     */
    @POST("user/counter/")
    suspend fun getUserCounter(): Response<Unit>
}
