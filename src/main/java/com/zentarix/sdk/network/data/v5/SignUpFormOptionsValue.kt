package com.zentarix.sdk.network.data.v5

import json.JsonName

data class SignUpFormOptionsValue(
    val value: String,
    @JsonName("l_name") val localizedName: Map<String, String>
)
