/*
 * Sharing allowance from JSON: an active flag and a limit.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class CameraSharingRights(

    @SerializedName("active")
    val isActive: Boolean,

    val limit: Int

)
