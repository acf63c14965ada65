package com.zentarix.sdk.network.service.v4.api

import com.zentarix.sdk.network.data.v4.CameraModel
import com.zentarix.sdk.network.data.v4.CameraVendor
import com.zentarix.sdk.network.networkcall.NetworkCall
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API 4 methods whose responses may be served from the HTTP cache
 */
interface CachingApi4ServiceBase {

    /**
     * Get camera vendors
     *
     * @param purpose request purpose.
     * @param includeModels include camera models.
     * @return camera vendors.
     */
    @GET("/camera_vendors")
    @Headers("Cache-Control: max-stale=$MAX_STALE")
    fun getCameraVendors(
        @Query("include_models") includeModels: Boolean,
        @Query("purpose") purpose: String
    ): NetworkCall<List<CameraVendor>>

    /**
     * Get camera model
     *
     * @param vendorId vendor ID.
     * @param modelId model ID.
     * @param purpose request purpose.
     * @return camera model by [modelId].
     */
    @GET("/camera_vendors/{vendorId}/camera_models/{modelId}")
    @Headers("Cache-Control: max-stale=$MAX_STALE")
    fun getCameraModel(
        @Path("vendorId") vendorId: String,
        @Path("modelId") modelId: String,
        @Query("purpose") purpose: String
    ): NetworkCall<CameraModel>

    /**
     * MAX_STALE must stay a const val, because it is interpolated into annotation strings and
     * those need compile-time constants.
     */
    private companion object {
        // 60 * 60 = 3600 seconds, the unit of max-stale, so a cached response up to one hour past
        // expiry may still be used.
        private const val MAX_STALE = 60 * 60 // 1h
    }
}
