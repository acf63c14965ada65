/*
 * Partner details mapped by Gson from JSON keys; every field is nullable, so absent keys stay
 * null.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class PartnerInfo(
    @SerializedName("web")
    val webUrl: String?,
    @SerializedName("account_types")
    val accountTypes: List<AccountType>?,
    @SerializedName("2fa_login_url")
    val tfaLoginUrl: String?
)
