/*
 * Export status; @SerializedName maps the JSON strings to constants, and value keeps the same
 * string for direct use.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ExportedRecordStatus(
    val value: String
) {
    @SerializedName("in_queue")
    IN_QUEUE("in_queue"),
    @SerializedName("in_progress")
    IN_PROGRESS("in_progress"),
    @SerializedName("ready")
    READY("ready"),
    @SerializedName("error/unknown")
    ERROR_OR_UNKNOWN("error/unknown"),
}
