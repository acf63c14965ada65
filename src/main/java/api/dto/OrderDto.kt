/*
 * Models an orderable item parsed by Gson, with prices kept as strings, site entries read as
 * CitiesDto and option entries as OptionsDto.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor and the object can
 * also be built empty and filled field by field.
 */
data class OrderDto(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("subcategory")
    var subcategory: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("price_supp_day")
    var priceSuppDay: String? = null,
    @SerializedName("sites")
    var cities: List<CitiesDto>? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("wireless")
    var wireless: Boolean? = null,
    @SerializedName("price_setup")
    var priceSetup: String? = null,
    @SerializedName("resource_uri")
    var resourceUri: String? = null,
    @SerializedName("price_supp_month")
    var priceSuppMonth: String? = null,
    @SerializedName("options")
    var options: List<OptionsDto>? = null,
    @SerializedName("description")
    var description: String? = null
)
