/*
 * Maps payment JSON keys carrying a p prefix, such as pamount, to plain names; only amount stays
 * mutable.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class PaymentInfoDto(
    @SerializedName("pamount")
    var amount: String? = null,
    @SerializedName("pdate")
    val date: String? = null,
    @SerializedName("pdesc")
    val desc: String? = null,
    @SerializedName("pdocno")
    val doc: String? = null,
    @SerializedName("ptype")
    val type: Int? = null
)
