/*
 * JSON inc_limit is read into limitBoost, an increase to a sharing limit, alongside an active
 * flag.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class CameraSharingRightsBoost(

    @SerializedName("active")
    val isActive: Boolean,

    @SerializedName("inc_limit")
    val limitBoost: Int

)
