/*
 * Request body for deleting a user, carrying a JSON complete flag.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class DeleteUserRequest(
    @JsonName("complete")
    val isCompletely: Boolean,
)
