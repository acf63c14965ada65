/*
 * Camera feature keys. Gson reads and writes these by their SerializedName strings, while toString
 * returns the constructor value, so string use and JSON use draw on separate fields.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class CameraFeature(val value: String) {
    @SerializedName("zoom")
    ZOOM("zoom"),

    @SerializedName("speed_play")
    SPEED_UP_PLAYBACK("speed_play"),

    @SerializedName("ptz")
    PTZ("ptz"),

    @SerializedName("archive_record")
    ARCHIVE_RECORDING(""),

    @SerializedName("push_to_talk")
    PUSH_TO_TALK_MESSAGE("push_to_talk"),

    @SerializedName("push_to_talk_2")
    PUSH_TO_TALK_REALTIME("push_to_talk_2");

    override fun toString(): String = value
}
