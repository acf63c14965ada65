/*
 * Access rights a camera grants. Gson maps them by SerializedName, and get turns a raw string back
 * into a constant.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class CameraPermissionTypes(val value: String) {
    @SerializedName("live")
    LIVE("live"),

    @SerializedName("archive")
    ARCHIVE("archive"),

    @SerializedName("ptz")
    PTZ("ptz"),

    @SerializedName("admin")
    ADMIN("admin"),

    @SerializedName("events")
    EVENTS("events");

    override fun toString(): String = value

    companion object {
        /**
         * Matches on value, so CameraPermissionTypes["ptz"] gives PTZ; null or unknown strings
         * give null instead of throwing as valueOf would.
         */
        operator fun get(value: String?): CameraPermissionTypes? {
            return CameraPermissionTypes.values().firstOrNull { it.value == value }
        }
    }
}
