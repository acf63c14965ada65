/*
 * Describes a fluent contract in which each setup call returns the builder for chaining, and then
 * build or buildBinary turns an interface class into a working implementation.
 */
package com.zentarix.sdk.network.service

import okhttp3.Interceptor

/**
 * Builder for Retrofit service interfaces
 */
public interface ServiceBuilder {

	public fun withAuthorization(authorizationAttributes: ZentarixNetworkSdk.AuthorizationAttributes? = null): ServiceBuilder
	public fun useCache(): ServiceBuilder
	public fun interceptor(interceptor: Interceptor): ServiceBuilder

	public fun <T> build(serviceClass: Class<T>): T
	public fun <T> buildBinary(serviceClass: Class<T>): T
}
