/*
 * Registers NetworkCall as a Retrofit return type. For each service method, Retrofit calls get,
 * which either declines the method, rejects a raw NetworkCall, or builds a NetworkCallAdapter from
 * the body type and the auth flag.
 */
package com.zentarix.sdk.network.calladapter

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.NoAuth
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkCallAdapterFactory(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val log: Logger
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for methods that do not
        // return NetworkCall.
        return if (returnType == null || CallAdapter.Factory.getRawType(returnType) != NetworkCall::class.java) {
            null
        } else if (returnType !is ParameterizedType) {
            throw IllegalStateException("NetworkCall return type must be parameterized as NetworkCall<Foo> or NetworkCall<? extends Foo>")
        } else {
            // Takes the upper bound of the first type argument, so NetworkCall<? extends Foo>
            // yields Foo.
            val type = CallAdapter.Factory.getParameterUpperBound(0, returnType)
            // Auth is required unless the method carries NoAuth, and a null annotation array gives
            // false.
            val authRequired = annotations?.none { it is NoAuth } ?: false
            NetworkCallAdapter<Any>(zentarixNetworkSdk, type, authRequired, log)
        }
    }

    companion object {
        @JvmStatic
        fun create(zentarixNetworkSdk: ZentarixNetworkSdk, logger: Logger): NetworkCallAdapterFactory {
            return NetworkCallAdapterFactory(zentarixNetworkSdk, logger)
        }
    }
}
