package api.dto

import n8.b_2

/**
 * bank defaults to null, so OfflinePaymentDto() builds an instance with no arguments.
 */
data class OfflinePaymentDto (

        @field:b_2("bank")
        val bank: String? = null

)
