package com.zentarix.sdk.network.data.v5

import java.net.URI
import java.net.URISyntaxException

/**
 * The camera of a layout cell as a URI; "local:" ones address a camera in the local network.
 */
open class CameraUri(val rawValue: String) {

    override fun toString(): String = rawValue

    companion object {
        private const val LOCAL_SCHEME = "local"

        @JvmStatic
        @Throws(URISyntaxException::class)
        fun parse(rawValue: String): CameraUri =
            if (URI(rawValue).scheme == LOCAL_SCHEME) LocalCameraUri(rawValue) else CameraUri(rawValue)
    }
}
