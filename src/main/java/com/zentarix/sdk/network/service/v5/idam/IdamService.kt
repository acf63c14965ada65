/*
 * Wraps the identity endpoints for phone-based invitations, camera sharing, and one-time-password
 * sign-in, sign-up and verification. Each public method builds a request body and hands it to
 * IdamServiceBase. signIn, signUp and verify also add the configured client id to that body.
 */
package com.zentarix.sdk.network.service.v5.idam

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.ShareByPhoneRequest
import com.zentarix.sdk.network.data.v5.otp.OtpDevice
import com.zentarix.sdk.network.data.v5.otp.OtpSignInBody
import com.zentarix.sdk.network.data.v5.otp.OtpSignUpBody
import com.zentarix.sdk.network.data.v5.otp.OtpVerifyResponse
import com.zentarix.sdk.network.data.v5.otp.VerifyBody
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

class IdamService(
    private val authClientId: String,
    zentarixNetworkSdk: ZentarixNetworkSdk,
    log: Logger
) {
    /**
     * Requests use the builder's default base URL, and request signing is off. The token lambda
     * reads zentarixNetworkSdk.accessToken each time it runs, so a token that changes after
     * construction is still picked up.
     */
    private val base: IdamServiceBase = zentarixNetworkSdk.serviceBuilder()
        .withAuthorization(
            ZentarixNetworkSdk.AuthorizationAttributes(
                isRequestSigningEnabled = false,
                accessTokenRetriever = { zentarixNetworkSdk.accessToken }
            )
        )
        .build(IdamServiceBase::class.java)

    fun invite(phoneNumber: String): NetworkCall<Void> {
        // The invite body is a one-entry map whose single key is "phone_number", not a dedicated
        // request type.
        val data = mapOf("phone_number" to phoneNumber)
        return base.invite(data)
    }

    /**
     * One request grants all the listed permissions on a single camera and returns the resulting
     * grants.
     */
    fun share(
        phoneNumber: String,
        cameraId: String,
        permissions: List<CameraPermissionTypes>
    ): NetworkCall<List<PermissionGrant>> = base.share(
        shareByPhoneRequest = ShareByPhoneRequest(
            phoneNumber = phoneNumber,
            cameraId = cameraId,
            permissions = permissions
        )
    )

    fun signIn(phone: String): NetworkCall<Void> =
        base.signIn(signInBody = OtpSignInBody(phone, authClientId))

    fun signUp(
        phoneNumber: String,
        email: String,
        firstName: String,
        lastName: String,
        device: OtpDevice,
    ): NetworkCall<Void> = base.signUp(
        signUpBody = OtpSignUpBody(
            phoneNumber = phoneNumber,
            email = email,
            firstName = firstName,
            lastName = lastName,
            deviceInfo = device,
            clientId = authClientId
        )
    )

    /**
     * The OTP goes together with the phone number and the same authClientId that signIn and signUp
     * send.
     */
    fun verify(phoneNumber: String, otp: String): NetworkCall<OtpVerifyResponse> = base.verify(
        verifyBody = VerifyBody(phoneNumber = phoneNumber, otp = otp, clientId = authClientId)
    )
}
