/*
 * A sign-up form option value paired with its "l_name" map of localized names.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class SignUpFormOptionsValue(
    val value: String,
    @JsonName("l_name") val localizedName: Map<String, String>
)
