package com.zentarix.sdk.network.data.v5

enum class PtzFeature {
    PTZ,
    PAN,
    RELATIVE_ZOOM,
    TILT,
    CENTER;

    companion object {
        /**
         * Converts a raw PTZ feature to an enum value.
         *
         * @throws IllegalArgumentException if the raw value cannot be converted to an enum value.
         */
        fun fromRaw(raw: String) = when (raw) {
            "ptz_pan" -> PAN
            "ptz_rzoom" -> RELATIVE_ZOOM
            "ptz" -> PTZ
            "ptz_tilt" -> TILT
            "pan_center" -> CENTER
            else -> throw IllegalArgumentException("Unsupported ptz feature")
        }
    }
}
