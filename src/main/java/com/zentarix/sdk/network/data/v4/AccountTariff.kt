package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, and trialPeriod is kept as raw text.
 */
data class AccountTariff(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("group")
    val group: String,
    @b_2("trial")
    val trialPeriod: String,
    @b_2("tried")
    val isTried: Boolean
)
