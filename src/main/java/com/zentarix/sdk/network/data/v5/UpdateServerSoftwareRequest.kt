package com.zentarix.sdk.network.data.v5

/**
 * Request data for server software update
 *
 * @property version The version to switch to
 */
data class UpdateServerSoftwareRequest(val version: String)
