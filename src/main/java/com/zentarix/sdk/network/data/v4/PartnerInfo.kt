package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle a partner with none set.
 */
data class PartnerInfo(
    @b_2("web")
    val webUrl: String?,
    @b_2("account_types")
    val accountTypes: List<AccountType>?,
    @b_2("2fa_login_url")
    val tfaLoginUrl: String?
)
