package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

data class AccountTariffs(
    @b_2("standard")
    val standardTariffs: List<AccountTariff>,
    @b_2("custom")
    val customTariffs: List<AccountTariff>?
) {
    /**
     * Standard tariffs come first; a null custom list adds nothing.
     */
    val allTariffs get() = standardTariffs + customTariffs.orEmpty()
}
