/*
 * Declares the Retrofit calls for contracts, payments and acts. Each is a suspend function that
 * returns the raw Response, so callers check the status and body themselves. A payment or an act
 * send answers with a queue entry whose address getQueue then reads. postToUrl posts a body to any
 * absolute address.
 */
package app.network

import api.dto.ContractDto
import api.dto.ListWrapperDto
import api.dto.PaymentInfoDto
import api.dto.PaymentMethodsDto
import api.dto.QueueDto
import api.dto.StatusDto
import app.request.PaymentRequest
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Contracts, payments, acts and the payment form (PaymentRepositoryImpl, RequestContractsAction).
 */
interface PaymentApi {
    /**
     * The contract list comes one page at a time; page is sent as a query parameter.
     */
    @GET("agreements/")
    suspend fun getAgreements(@Query("page") page: Int): Response<ListWrapperDto<ContractDto>>

    /**
     * chargeId is a string placed in the path.
     */
    @GET("agreements/{chargeId}/pay-info/")
    suspend fun getPayInfo(@Path("chargeId") chargeId: String): Response<PaymentMethodsDto>

    /**
     * Answers with the same DTO type as getPayInfo.
     */
    @POST("agreements/{chargeId}/autopay/disable/")
    suspend fun disableAutopay(@Path("chargeId") chargeId: String): Response<PaymentMethodsDto>

    /**
     * from and to go out as plain strings, in whatever format the caller builds; page and
     * page_size choose the slice of history.
     */
    @GET("payments/")
    suspend fun getPayments(
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<ListWrapperDto<PaymentInfoDto>>

    /**
     * Unlike the other agreement paths, this id is an Int.
     */
    @POST("agreements/{payId}/pay/")
    suspend fun createPaymentAndSend(@Path("payId") payId: Int, @Body request: PaymentRequest): Response<QueueDto>

    /**
     * url here is a path segment, not an address; mode is sent as a query parameter.
     */
    @POST("acts/{url}/send/")
    suspend fun sendAvr(@Path("url") url: String, @Query("mode") actMode: String): Response<QueueDto>

    /** url is the queue address returned by sendAvr or createPaymentAndSend. */
    @GET
    suspend fun getQueue(@Url url: String): Response<StatusDto>

    /** The caller reads raw().request.url: where the redirects ended. */
    @POST
    suspend fun postToUrl(@Url url: String, @Body body: RequestBody): Response<Unit>
}
