package com.zentarix.sdk.network.service.annotation

/**
 * Marks a request for static content; such a request is authorized with a header instead of a query token.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class AuthorizedStaticContent
