/*
 * Declares the Retrofit calls for the user profile, password change, logout, discounts, services,
 * object types, push devices and bank cards. Each call returns the raw Response for the caller to
 * check. Reads are GETs; changes use PATCH, POST or DELETE.
 */
package app.network

import api.dto.CardDto
import api.dto.ConnectObjectDto
import api.dto.DetailDto
import api.dto.DeviceDto
import api.dto.DiscountDto
import api.dto.MainMetaDto
import api.dto.OrderDto
import api.dto.ResultDto
import api.dto.UserDto
import app.request.ChangePasswordRequest
import app.request.DeviceRegistrationRequest
import app.request.UserAgreementRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Profile, discounts, services, push devices and bank cards (MoreRepositoryImpl).
 */
interface UserApi {
    /**
     * Takes no parameters; the server answers with the current user.
     */
    @GET("user/")
    suspend fun getUser(): Response<UserDto>

    /**
     * A PATCH with a UserAgreementRequest body; it answers with a UserDto.
     */
    @PATCH("user/")
    suspend fun updateUser(@Body request: UserAgreementRequest): Response<UserDto>

    /**
     * The answer is a DetailDto, unlike the ResultDto of the logout calls.
     */
    @POST("auth/password/change/")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<DetailDto>

    @POST("auth/logout/")
    suspend fun logout(): Response<ResultDto>

    /**
     * The same answer type as logout; only the path differs.
     */
    @POST("auth/logout/all/")
    suspend fun fullLogout(): Response<ResultDto>

    @GET("discounts/")
    suspend fun getSpecialInfo(): Response<MainMetaDto<DiscountDto>>

    /**
     * The name argument is sent as the category query parameter.
     */
    @GET("services/")
    suspend fun getServices(@Query("category") name: String): Response<MainMetaDto<OrderDto>>

    /**
     * A single service by id, still wrapped in MainMetaDto like the list.
     */
    @GET("services/{id}/")
    suspend fun getService(@Path("id") id: Int): Response<MainMetaDto<OrderDto>>

    @GET("object-types/")
    suspend fun getObjTypes(): Response<List<ConnectObjectDto>>

    /**
     * Lists the registered devices; the POST below adds one.
     */
    @GET("devices/")
    suspend fun getFcmDevices(): Response<List<DeviceDto>>

    @POST("devices/")
    suspend fun registerFcmDevice(@Body request: DeviceRegistrationRequest): Response<DeviceDto>

    /** Bank cards keyed by card id. */
    @GET("cards/")
    suspend fun getBindings(): Response<Map<String, CardDto>>

    /**
     * id is a string key from getBindings' map; the body is Unit.
     */
    @DELETE("cards/{id}/")
    suspend fun unbind(@Path("id") id: String): Response<Unit>
}
