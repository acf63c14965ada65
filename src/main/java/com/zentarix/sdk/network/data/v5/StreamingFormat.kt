package com.zentarix.sdk.network.data.v5

/**
 * Container of a live stream; DEFAULT leaves the choice to the server. Sent by its value.
 */
enum class StreamingFormat(val value: String) {
    DEFAULT(""),
    FLV("flv"),
    HLS("hls");

    override fun toString() = value
}

/**
 * Push-to-talk session kind, sent by its name.
 */
enum class PushToTalkMode(val modeName: String) {
    MESSAGE("message"),
    CONVERSATION("conversation")
}

/**
 * Direction of a PTZ move, sent by its value.
 */
enum class PtzMoveDirection(val value: String) {
    LEFT("left"),
    RIGHT("right"),
    UP("up"),
    DOWN("down")
}
