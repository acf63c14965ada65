/*
 * Lists four HTTP logging levels, from NONE through BASIC and HEADERS to BODY.
 */
package com.zentarix.sdk.network.service

public enum class HttpLogLevel {
	NONE,
	BASIC,
	HEADERS,
	BODY
}
