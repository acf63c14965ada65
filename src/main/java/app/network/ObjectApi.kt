/*
 * Retrofit declarations for guarded facilities. Every method is a suspend function returning
 * Response, so HTTP failures reach the caller as status codes rather than exceptions. Most paths
 * carry the facility id in {id}. Contacts are addressed by their number, access entries by a
 * person id and suspension periods by a period id, all passed as strings. Queued suspension
 * changes are followed through getQueueInfo, and toStatusDto decides whether to ask again.
 */
package app.network

import api.dto.DetailsDto
import api.dto.DeleteTrustPersonDto
import api.dto.FacilityDetailDto
import api.dto.FacilityDto
import api.dto.FacilityNameDto
import api.dto.FacilityPeldaRoDto
import api.dto.FreezeInfoDto
import api.dto.ListWrapperDto
import api.dto.PanicSignalsDto
import api.dto.ResultDto
import api.dto.ResultsDto
import api.dto.StatusDto3
import api.dto.SuccessDto
import api.dto.SystemOnTestDto
import app.request.DateRangeRequest
import app.request.KtsRequest
import app.request.KtsvRequest
import app.request.ObjectLocationRequest
import app.request.OnGuardRequest
import app.request.PersonRequest
import app.request.StopCheckKtsRequest
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import api.dto.ListResultDto
import api.dto.PersonsAccessDto
import api.dto.SingleResultDto
import api.dto.StatusDto2
import api.dto.SubscriberFeeDto
import api.dto.TrustPersonDto
import app.request.ContactRequest
import app.request.ObjectIdRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Guarded facilities ("objects"), their finances, suspension, access and contacts.
 */
interface ObjectApi {
    @GET("finance/balance/")
    suspend fun getFinBalance(): Response<DetailsDto>

    @GET("finance/fee/")
    suspend fun getFinFee(): Response<SubscriberFeeDto>

    /**
     * The resume date travels in the query string, while the facility id is in the path.
     */
    @POST("objects/{id}/freeze/disable/")
    suspend fun disableFrozen(@Path("id") facilityId: Int, @Query("date") date: String): Response<SingleResultDto>

    /**
     * Read repeatedly for a queued change. toStatusDto turns the reply into a stage plus a flag
     * that stays true until the stage is error or success.
     */
    @GET("queue/{id}/")
    suspend fun getQueueInfo(@Path("id") queueId: Int): Response<StatusDto2>

    /** Persons with app access, keyed by their id. */
    @GET("objects/{id}/access/")
    suspend fun getPassesInfoMap(@Path("id") facilityId: Int): Response<Map<String, PersonsAccessDto>>

    /**
     * Not tied to a facility in the path; the facility id goes in the body.
     */
    @POST("objects/cameras/")
    suspend fun createCamera(@Body request: ObjectIdRequest): Response<ListResultDto>

    @POST("objects/{id}/contacts/")
    suspend fun sendObjectContact(@Path("id") facilityId: Int, @Body request: ContactRequest): Response<TrustPersonDto>

    /**
     * The contact is addressed by its number string, not by a numeric id.
     */
    @PUT("objects/{id}/contacts/{number}/")
    suspend fun updateObjectContact(
        @Path("id") facilityId: Int,
        @Path("number") number: String,
        @Body request: ContactRequest
    ): Response<TrustPersonDto>

    // MainRepositoryImpl: the facility list and the chosen facility

    @GET("objects/")
    suspend fun getFacilities(@Query("page") page: Int): Response<ListWrapperDto<FacilityDto>>

    @GET("objects/{id}/")
    suspend fun getFacility(@Path("id") facilityId: Int): Response<FacilityDetailDto>

    /** Arms ("on") or disarms ("off") one zone. */
    @POST("objects/guard/")
    suspend fun setGuard(@Body request: OnGuardRequest): Response<StatusDto3>

    /**
     * The same DTO type serves as both request and reply.
     */
    @PATCH("objects/{id}/name/")
    suspend fun changeFacilityName(@Path("id") facilityId: Int, @Body request: FacilityNameDto): Response<FacilityNameDto>

    /** The door-phone code (PeldaRo). */
    @GET("objects/{id}/eu-code/")
    suspend fun getPeldaRo(@Path("id") facilityId: Int): Response<FacilityPeldaRoDto>

    /**
     * PUT sends the whole code object; the reply uses the same DTO type as the request.
     */
    @PUT("objects/{id}/eu-code/")
    suspend fun savePeldaRo(@Path("id") facilityId: Int, @Body request: FacilityPeldaRoDto): Response<FacilityPeldaRoDto>

    // Alarm button and system tests (KTS: one zone, KTSV: the alarm button, test = true)

    @POST("objects/alarm/")
    suspend fun sendAlarm(@Body request: ObjectLocationRequest): Response<SuccessDto>

    /**
     * Shares the endpoint of sendAlarm; only the request type tells the two calls apart.
     */
    @POST("objects/alarm/")
    suspend fun checkKtsv(@Body request: KtsvRequest): Response<SuccessDto>

    /**
     * Starts a zone test; stopKtsCheck ends it and returns the panic signals.
     */
    @POST("objects/kts/test/")
    suspend fun checkKts(@Body request: KtsRequest): Response<SystemOnTestDto>

    /**
     * The reply maps through toPanicSignals, whose signal list stays null when absent.
     */
    @POST("objects/kts/stop/")
    suspend fun stopKtsCheck(@Body request: StopCheckKtsRequest): Response<PanicSignalsDto>

    /**
     * Paged by page number, but the reply is a ResultsDto rather than the ListWrapperDto used by
     * getFacilities.
     */
    @GET("objects/{id}/events/")
    suspend fun getEvents(@Path("id") facilityId: Int, @Query("page") page: Int): Response<ResultsDto>

    // Trusted persons and app access

    @GET("objects/{id}/contacts/")
    suspend fun getObjectContacts(@Path("id") facilityId: Int): Response<List<TrustPersonDto>>

    /**
     * Its reply type, DeleteTrustPersonDto, differs from the TrustPersonDto of the other contact
     * calls.
     */
    @DELETE("objects/{id}/contacts/{number}/")
    suspend fun deleteObjectContact(@Path("id") facilityId: Int, @Path("number") number: String): Response<DeleteTrustPersonDto>

    @POST("objects/{id}/access/")
    suspend fun addPerson(@Path("id") facilityId: Int, @Body request: PersonRequest): Response<ResultDto>

    /**
     * The person id is a String path segment, and the same PersonRequest serves both adding and
     * editing.
     */
    @PUT("objects/{id}/access/{pid}/")
    suspend fun editPerson(@Path("id") facilityId: Int, @Path("pid") personId: String, @Body request: PersonRequest): Response<ResultDto>

    @DELETE("objects/{id}/access/{pid}/")
    suspend fun deletePerson(@Path("id") facilityId: Int, @Path("pid") personId: String): Response<ResultDto>

    // Suspension of service

    @GET("objects/{id}/freeze/")
    suspend fun getFreezeInfo(@Path("id") facilityId: Int): Response<FreezeInfoDto>

    /**
     * A new period is sent as a date range; editFrozen sends the same shape for an existing
     * period.
     */
    @POST("objects/{id}/freeze/")
    suspend fun addFrozen(@Path("id") facilityId: Int, @Body request: DateRangeRequest): Response<SingleResultDto>

    @PUT("objects/{id}/freeze/{periodId}/")
    suspend fun editFrozen(
        @Path("id") facilityId: Int,
        @Path("periodId") periodId: String,
        @Body request: DateRangeRequest
    ): Response<SingleResultDto>

    /**
     * Adding, editing and deleting a period all reply with SingleResultDto.
     */
    @DELETE("objects/{id}/freeze/{periodId}/")
    suspend fun deleteFrozen(@Path("id") facilityId: Int, @Path("periodId") periodId: String): Response<SingleResultDto>
}
