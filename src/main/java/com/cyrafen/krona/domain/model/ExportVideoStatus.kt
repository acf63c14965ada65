/*
 * Pairs each export state with its string value; the three failure states share the error/ prefix.
 */
package com.cyrafen.krona.domain.model

enum class ExportVideoStatus(val value: String) {
    IN_QUEUE("in_queue"),
    IN_PROGRESS("in_progress"),
    READY("ready"),
    SERVER_OFFLINE("error/server_offline"),
    NO_VIDEO_IN_INTERVAL("error/no_video_in_requested_interval"),
    UNKNOWN("error/unknown");

    companion object {

    }
}
