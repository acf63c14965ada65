/*
 * Declares the endpoints behind IdamService. Every call is a POST to /idam, and the "op" query
 * parameter selects the action instead of the path.
 */
package com.zentarix.sdk.network.service.v5.idam

import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.ShareByPhoneRequest
import com.zentarix.sdk.network.data.v5.otp.OtpSignInBody
import com.zentarix.sdk.network.data.v5.otp.OtpSignUpBody
import com.zentarix.sdk.network.data.v5.otp.OtpVerifyResponse
import com.zentarix.sdk.network.data.v5.otp.VerifyBody
import com.zentarix.sdk.network.networkcall.NetworkCall
import retrofit2.http.Body
import retrofit2.http.POST

interface IdamServiceBase {
    @POST("/idam?op=INVITE")
    fun invite(@Body userPhoneNumberAsMap: Map<String, String>): NetworkCall<Void>

    @POST("/idam?op=SHARE")
    fun share(@Body shareByPhoneRequest: ShareByPhoneRequest): NetworkCall<List<PermissionGrant>>

    /**
     * The op values are sent exactly as written, and their case differs: INVITE and SHARE are
     * upper case, while signin, signUp and verify are not.
     */
    @POST("/idam?op=signin")
    fun signIn(@Body signInBody: OtpSignInBody): NetworkCall<Void>

    @POST("/idam?op=signUp")
    fun signUp(@Body signUpBody: OtpSignUpBody): NetworkCall<Void>

    @POST("/idam?op=verify")
    fun verify(@Body verifyBody: VerifyBody): NetworkCall<OtpVerifyResponse>
}
