/*
 * Wraps FirebaseServiceBase, bound to the FCM host, and builds message objects from simple
 * arguments. It adds the stored key as the Authorization header on every send. Each method returns
 * a Retrofit Call that has not yet run, so the caller chooses whether to execute or enqueue it.
 */
package com.zentarix.sdk.network.service.firebase

import com.zentarix.sdk.network.data.v5.firebase.FirebaseDoorbellCallingMessage
import com.zentarix.sdk.network.data.v5.firebase.FirebaseFaceMessage
import com.zentarix.sdk.network.data.v5.firebase.FirebaseMessage
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

import okhttp3.ResponseBody

import retrofit2.Call

internal class FirebaseService(
	zentarixNetworkSdk: ZentarixNetworkSdk,
	private val authKey: String,
) {

	private val base: FirebaseServiceBase = zentarixNetworkSdk.serviceBuilder("https://fcm.googleapis.com")
		.build(FirebaseServiceBase::class.java)

	/**
	 * The argument order changes here, because FirebaseDoorbellCallingMessage takes the camera id
	 * before serverId.
	 */
	fun sendDoorbellCallMessage(to: String, serverId: String, camerId: Int): Call<ResponseBody> =
		sendDoorbellMessage(FirebaseDoorbellCallingMessage(to, camerId, serverId))

	fun sendDoorbellMessage(message: FirebaseDoorbellCallingMessage): Call<ResponseBody> =
		base.sendDoorbellCallMessage(message, "key=$authKey")

	fun sendFaceMessage(message: FirebaseFaceMessage): Call<ResponseBody> =
		base.sendFaceMessage(message, "key=$authKey")

	fun sendMessage(message: FirebaseMessage): Call<ResponseBody> =
		base.sendMessage(message, "key=$authKey")

	fun sendSampleMessage(to: String): Call<ResponseBody> = sendMessage(FirebaseMessage(to))
}
