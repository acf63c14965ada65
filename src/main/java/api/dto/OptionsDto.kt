package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Тариф
 */

data class OptionsDto(
        @SerializedName("selected") var selected: Boolean? = null,
        @SerializedName("additional_classes") var additionalClasses: String? = null,
        @SerializedName("price_supp_day") var priceSuppDay: String? = null,
        @SerializedName("price_supp_month") var priceSuppMonth: String? = null,
        @SerializedName("device") var device: OrderDeviceDto? = null,
        @SerializedName("price_setup") var priceSetup: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("resource_uri") var resourceUri: String? = null
)
