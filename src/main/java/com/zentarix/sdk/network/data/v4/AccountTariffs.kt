/*
 * Gson model grouping the standard tariffs with an optional list of custom ones.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class AccountTariffs(
    @SerializedName("standard")
    val standardTariffs: List<AccountTariff>,
    @SerializedName("custom")
    val customTariffs: List<AccountTariff>?
) {
    /**
     * Recomputed on each access with standard tariffs first; a null custom list adds nothing, so 2
     * standard tariffs plus null custom gives 2.
     */
    val allTariffs get() = standardTariffs + customTariffs.orEmpty()
}
