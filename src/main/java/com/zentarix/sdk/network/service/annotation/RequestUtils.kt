/*
 * Reads annotations on the Retrofit service method behind an OkHttp request, found through its
 * Invocation tag, so request handling can decide authorization and signing per call.
 */
package com.zentarix.sdk.network.service.annotation

import java.lang.reflect.Method

import okhttp3.Request

import retrofit2.Invocation

// Retrofit attaches the Invocation of the called service method as the request tag
internal val Request.authorizationMethod: AuthorizationMethod
	get() {
		val invocation = tag(Invocation::class.java)
		// A request with no Invocation tag gets NONE here, while isAuthRequired returns true for
		// the same request.
		val method: Method = invocation?.method() ?: return AuthorizationMethod.NONE
		return when {
			// NoAuth is checked first, so a method carrying both NoAuth and
			// AuthorizedStaticContent gets NONE.
			method.isAnnotationPresent(NoAuth::class.java) -> AuthorizationMethod.NONE
			method.isAnnotationPresent(AuthorizedStaticContent::class.java) -> AuthorizationMethod.AUTHORIZATION_HEADER
			else -> AuthorizationMethod.QUERY_TOKEN
		}
	}

internal inline fun <reified T : Annotation> Request.isAnnotatedBy(): Boolean {
	val invocation = tag(Invocation::class.java)
	return invocation?.method()?.isAnnotatedBy<T>() ?: false
}

internal fun Request.isAuthRequired(): Boolean {
	val invocation = tag(Invocation::class.java)
	return !(invocation?.method()?.isAnnotationPresent(NoAuth::class.java) ?: false)
}

internal fun Request.isSigningRequired(): Boolean {
	val invocation = tag(Invocation::class.java)
	// A request with no Invocation tag is never treated as needing a signature.
	return invocation?.method()?.isAnnotationPresent(ZentarixSignedRequest::class.java) ?: false
}

/**
 * @see AnnotatedElement.isAnnotationPresent
 */
internal inline fun <reified T : Annotation> Method.isAnnotatedBy(): Boolean {
	return isAnnotationPresent(T::class.java)
}
