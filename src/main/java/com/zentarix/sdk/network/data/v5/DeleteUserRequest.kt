package com.zentarix.sdk.network.data.v5

import json.JsonName

/**
 * isCompletely is serialized under the JSON key "complete".
 */
data class DeleteUserRequest(
    @JsonName("complete")
    val isCompletely: Boolean,
)
