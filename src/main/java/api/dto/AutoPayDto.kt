/*
 * Holds auto-payment settings mapped by Gson; every field defaults to null, and amount is kept as
 * a string rather than a number.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class AutoPayDto(
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("may_enable")
    val mayEnable: Boolean? = null,

    @SerializedName("cardnum")
    val cardnum: String? = null,
)
