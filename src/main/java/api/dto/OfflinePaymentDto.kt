package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * bank defaults to null, so OfflinePaymentDto() builds an instance with no arguments.
 */
data class OfflinePaymentDto (

        @field:b_2("bank")
        val bank: String? = null

)
