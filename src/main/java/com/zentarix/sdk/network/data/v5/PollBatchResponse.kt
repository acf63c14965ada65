package com.zentarix.sdk.network.data.v5

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

/**
 * Answer on tasks to poll.
 *
 * @property allDone Indicator that all tasks are done
 * @property allOk Indicator that all tasks are done successfully
 * @property responses Tasks results.
 */
class PollBatchResponse(
    /** Poll batch id  */
    @SerializedName("id") val id: String,

    /** Indicator that all tasks are done  */
    @SerializedName("all_done") val allDone: Boolean,

    /** Indicator that all tasks are done successfully  */
    @SerializedName("all_ok") val allOk: Boolean,

    /** Tasks results. */
    @SerializedName("responses") val responses: List<JsonObject>?
)
