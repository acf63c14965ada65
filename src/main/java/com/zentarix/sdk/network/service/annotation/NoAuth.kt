package com.zentarix.sdk.network.service.annotation

/**
 * Marks a request sent without the access token.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class NoAuth
