package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required non-null strings; type is not validated here.
 */
class CreateTwoFaMethodRequest (
    @b_2("value") val value: String,
    @b_2("type") val type: String,
)
