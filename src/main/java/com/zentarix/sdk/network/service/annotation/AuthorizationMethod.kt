/*
 * Names three ways a request can be authorized; RequestUtils picks one per request from
 * annotations.
 */
package com.zentarix.sdk.network.service.annotation

public enum class AuthorizationMethod {
	QUERY_TOKEN,
	AUTHORIZATION_HEADER,
	NONE,
}
