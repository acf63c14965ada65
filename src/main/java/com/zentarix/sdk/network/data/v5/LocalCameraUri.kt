/*
 * Reads the host, port and camera number from the query of a local camera URI.
 */
package com.zentarix.sdk.network.data.v5

import android.net.Uri

import java.net.URISyntaxException

class LocalCameraUri @Throws(URISyntaxException::class) constructor(
    rawValue: String
) : CameraUri(rawValue) {

    private val localUri = Uri.parse(rawValue)

    /**
     * The !! makes a URI without a host, port or camera parameter fail with NullPointerException.
     * For the port and camera number, text that is not a number fails in toInt with
     * NumberFormatException.
     */
    val host: String = localUri.getQueryParameter("host")!!
    val port: Int = localUri.getQueryParameter("port")!!.toInt()
    val cameraId: Int = localUri.getQueryParameter("camera")!!.toInt()
}
