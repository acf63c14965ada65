package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Model of grant's parent.
 *
 * @property grantId Parent's grant id.
 * @property objectId Parent's object id.
 */
open class PermissionGrantParent(
        @SerializedName("grant_id") val grantId: String,
        @SerializedName("object_id") val objectId: String
)
