/*
 * Adapts each Retrofit Call into a NetworkCall that carries the SDK instance, the logger and a
 * per-method auth flag. The factory builds one adapter for each service method return type.
 */
package com.zentarix.sdk.network.calladapter

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class NetworkCallAdapter<R> internal constructor(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val responseType: Type,
    private val isAuthRequired: Boolean,
    private val log: Logger
) : CallAdapter<R, NetworkCall<R>> {
    /**
     * This is the body type that Retrofit's converter must produce.
     */
    override fun responseType(): Type = responseType
    override fun adapt(call: Call<R>): NetworkCall<R> {
        return NetworkCall(zentarixNetworkSdk, call, isAuthRequired, log)
    }
}
