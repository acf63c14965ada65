/*
 * Declares the Retrofit calls for support: themes, contacts, regions, appeals, FAQ and documents,
 * each returning the raw Response. An appeal goes either to a city's path or to a path without a
 * city, with the same request body. Attachments use absolute addresses: uploadFile sends a
 * multipart body, and uploadQquuid sends a form.
 */
package app.network

import api.dto.CityContactsDto
import api.dto.CityDto
import api.dto.DocumentDto
import api.dto.FaqDto
import api.dto.MainMetaDto
import api.dto.ResultDto
import api.dto.UnivUIDDto
import api.dto.UploadFileDto
import app.request.SendMessageRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Support: themes, contacts, regions, appeals with attachments, FAQ and documents
 * (SupportRepositoryImpl).
 */
interface SmApi {
    /** Theme id to title. */
    @GET("support/themes/")
    suspend fun getSmTitles(): Response<Map<String, String>>

    /**
     * A plain list, not wrapped in a meta DTO.
     */
    @GET("support/contacts/")
    suspend fun getRegionContacts(): Response<List<CityContactsDto>>

    /**
     * Also a plain list.
     */
    @GET("support/regions/")
    suspend fun getRegions(): Response<List<CityDto>>

    /**
     * The city id goes into the path.
     */
    @POST("support/{cityId}/messages/")
    suspend fun updateSm(@Path("cityId") id: Int, @Body request: SendMessageRequest): Response<ResultDto>

    /**
     * The same body as updateSm, but with no city in the path.
     */
    @POST("support/messages/")
    suspend fun updateSmSite(@Body request: SendMessageRequest): Response<ResultDto>

    /**
     * Wrapped in MainMetaDto, like getDocuments.
     */
    @GET("faq/")
    suspend fun getFaq(): Response<MainMetaDto<FaqDto>>

    /**
     * The same wrapper as getFaq.
     */
    @GET("documents/")
    suspend fun getDocuments(): Response<MainMetaDto<DocumentDto>>

    /** The attachment service (SupportRepositoryImpl names its address, next to the delete address). */
    @POST
    suspend fun uploadFile(@Url url: String, @Body body: MultipartBody): Response<UploadFileDto>

    /**
     * Form-encoded to an absolute address; _method travels as a form field, while the HTTP method
     * itself stays POST.
     */
    @FormUrlEncoded
    @POST
    suspend fun uploadQquuid(
        @Url url: String,
        @Field("qquuid") qquuid: String,
        @Field("_method") method: String
    ): Response<UnivUIDDto>
}
