package com.zentarix.sdk.network.data.v5

import com.google.gson.JsonObject as r_2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Answer on tasks to poll.
 *
 * @property allDone Indicator that all tasks are done
 * @property allOk Indicator that all tasks are done successfully
 * @property responses Tasks results.
 */
class PollBatchResponse(
    /** Poll batch id  */
    @b_2("id") val id: String,

    /** Indicator that all tasks are done  */
    @b_2("all_done") val allDone: Boolean,

    /** Indicator that all tasks are done successfully  */
    @b_2("all_ok") val allOk: Boolean,

    /** Tasks results. */
    @b_2("responses") val responses: List<r_2>?
)
