/*
 * Carries the bank string of an offline payment, which defaults to null when omitted.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class OfflinePaymentDto (

        @field:SerializedName("bank")
        val bank: String? = null

)
