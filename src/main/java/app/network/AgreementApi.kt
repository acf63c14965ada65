/*
 * Retrofit declarations for binding a contract. First the phones of a contract number are looked
 * up, then the chosen phone is posted, the SMS can be resent, and finally the received code is
 * confirmed.
 */
package app.network

import api.dto.ResultDto
import app.request.PhoneAgreementRequest
import app.request.VerificationCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Binding a contract to the account by an SMS code (AddContractRepositoryImpl).
 */
interface AgreementApi {
    /** Each entry is [shown phone, phone hash]. */
    @GET("agreements/phones/")
    suspend fun getPhoneList(@Query("agreement_number") query: String): Response<List<List<String>>>

    @POST("agreements/")
    suspend fun addAgreement(@Body request: PhoneAgreementRequest): Response<ResultDto>

    @POST("agreements/resend-sms/")
    suspend fun resendAgreementSms(@Body request: PhoneAgreementRequest): Response<ResultDto>

    /**
     * The path segment named rid is filled from the parameter phoneNumber, so whatever string the
     * caller passes there lands in the URL.
     */
    @POST("agreements/{rid}/confirm/")
    suspend fun confirmAgreement(
        @Path("rid") phoneNumber: String,
        @Body request: VerificationCodeRequest
    ): Response<ResultDto>
}
