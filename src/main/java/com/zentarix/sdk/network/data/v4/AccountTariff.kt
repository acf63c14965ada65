/*
 * Gson model of one tariff; the keys "trial" and "tried" map to trialPeriod and isTried, so
 * renaming these properties does not change deserialization.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class AccountTariff(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("group")
    val group: String,
    @SerializedName("trial")
    val trialPeriod: String,
    @SerializedName("tried")
    val isTried: Boolean
)
