package com.zentarix.sdk.network.service.v4.publicaccess

import com.zentarix.sdk.network.data.v4.PartnerInfo
import com.zentarix.sdk.network.data.v4.PublicCameraInfo
import com.zentarix.sdk.network.data.v4.RegisteredUser
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PublicAccessApi4ServiceBase {

    /**
     * Request to restore password
     *
     * @param login user login
     */
    @NoAuth
    @POST("/public/password/request")
    fun restorePassword(@Query("login") login: String): NetworkCall<Void>

    /**
     * Sign up user
     *
     * @param secretParams request body
     * @return registered user object.
     */
    @NoAuth
    @POST("/public/registration")
    fun signUpUser(@Body secretParams: RequestBody) : NetworkCall<RegisteredUser>

    /**
     * Get partner info
     *
     * @param partnerId partner id
     */
    @NoAuth
    @GET("/inner/partners/info")
    fun getPartnerInfo(@Query("partnerId") partnerId: String): NetworkCall<PartnerInfo>

    /**
     * Get public camera info.
     *
     * @param server server ID.
     * @param camera camera ID.
     */
    @NoAuth
    @GET("/inner/tv/cameras/info")
    fun getPublicCameraInfo(
        @Query("server") server: String,
        @Query("camera") camera: Int
    ): NetworkCall<PublicCameraInfo>
}
