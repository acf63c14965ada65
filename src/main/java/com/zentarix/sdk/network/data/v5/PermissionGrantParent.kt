package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Model of grant's parent.
 *
 * @property grantId Parent's grant id.
 * @property objectId Parent's object id.
 */
open class PermissionGrantParent(
        @b_2("grant_id") val grantId: String,
        @b_2("object_id") val objectId: String
)
