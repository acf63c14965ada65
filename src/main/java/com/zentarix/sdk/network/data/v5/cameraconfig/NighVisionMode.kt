/*
 * Night vision modes, each paired with its lowercase config string.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import java.util.Locale

enum class NighVisionMode(val value: String) {
    ON("on"),
    OFF("off"),
    AUTO("auto");

    companion object {
        /**
         * valueOf throws for unknown strings.
         */
        fun fromString(value: String): NighVisionMode = valueOf(value.uppercase(Locale.ROOT))
    }
}
