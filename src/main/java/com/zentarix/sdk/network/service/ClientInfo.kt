/*
 * Holds an id, name and type describing the client; NetworkServicesHolder passes it to
 * Auth5Service.
 */
package com.zentarix.sdk.network.service

public data class ClientInfo(
	val id: String,
	val name: String,
	val type: String,
)
