package com.zentarix.sdk.network.service.annotation

/**
 * Annotates request that should be signed.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ZentarixSignedRequest
