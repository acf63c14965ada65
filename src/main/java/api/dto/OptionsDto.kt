package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Тариф
 */

data class OptionsDto(
        @b_2("selected") var selected: Boolean? = null,
        @b_2("additional_classes") var additionalClasses: String? = null,
        @b_2("price_supp_day") var priceSuppDay: String? = null,
        @b_2("price_supp_month") var priceSuppMonth: String? = null,
        @b_2("device") var device: OrderDeviceDto? = null,
        @b_2("price_setup") var priceSetup: String? = null,
        @b_2("id") var id: Int? = null,
        @b_2("resource_uri") var resourceUri: String? = null
)
