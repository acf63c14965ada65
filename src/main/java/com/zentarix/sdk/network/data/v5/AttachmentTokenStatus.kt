package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Where attaching a server with a token stands.
 */
enum class AttachmentTokenStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("finished") FINISHED,
    @SerializedName("expired") EXPIRED
}
