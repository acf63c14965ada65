/*
 * Declares the Retrofit calls for FCM sending, where each of the three methods POSTs a JSON body
 * to /fcm/send and differs only in the message type sent as the body. The Authorization header is
 * a per-call parameter rather than a fixed header, so FirebaseService must supply the key every
 * time.
 */
package com.zentarix.sdk.network.service.firebase

import com.zentarix.sdk.network.data.v5.firebase.FirebaseDoorbellCallingMessage
import com.zentarix.sdk.network.data.v5.firebase.FirebaseFaceMessage
import com.zentarix.sdk.network.data.v5.firebase.FirebaseMessage

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface FirebaseServiceBase {

	/**
	 * The leading slash resolves the path from the host root and drops any path on the base URL.
	 */
	@POST("/fcm/send")
	@Headers("Content-Type: application/json")
	fun sendDoorbellCallMessage(
		@Body message: FirebaseDoorbellCallingMessage,
		@Header("Authorization") authKey: String,
	): Call<ResponseBody>

	@POST("/fcm/send")
	@Headers("Content-Type: application/json")
	fun sendMessage(
		@Body message: FirebaseMessage,
		@Header("Authorization") authKey: String,
	): Call<ResponseBody>

	@POST("/fcm/send")
	@Headers("Content-Type: application/json")
	fun sendFaceMessage(
		@Body message: FirebaseFaceMessage,
		@Header("Authorization") authKey: String,
	): Call<ResponseBody>
}
