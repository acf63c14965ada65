package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.camera.Services

/**
 * The cloud services of a v5 object, as raw maps by service name.
 */
interface ServiceInfo {
    val services: Map<String, Any>?
}

/**
 * The cloud services of a v4 camera.
 */
interface V4ServiceInfo {
    val services: Services?
}

/**
 * Whether a camera is reachable, and until when (epoch seconds) it is turned off.
 */
interface ConnectionStatus {
    val isOnline: Boolean
    val isConnected: Boolean
    val turnedOffUntil: Long
}
