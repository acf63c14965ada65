/*
 * Declares the token endpoint as two Retrofit calls. Both POST a urlencoded form built from a
 * field map to ACCESS_TOKEN_URL_PATH, and both take the Authorization header as an argument from
 * the caller.
 */
package com.zentarix.sdk.network.service.v5.auth

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * This constant is top-level and public, so it is visible outside this interface.
 */
const val ACCESS_TOKEN_URL_PATH = "/auth/oauth/token"

interface Auth5ServiceBase {

    @NoAuth
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_URL_PATH)
    fun requestAccessToken(
        @Header("Authorization") authorization: String,
        @FieldMap fields: Map<String, String>
    ): NetworkCall<AccessToken>

    @NoAuth
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_URL_PATH)
    fun accessTokenOperation(
        @Header("Authorization") authorization: String,
        @FieldMap fields: Map<String, String>
    ): NetworkCall<AccessToken>

}
