package api.dto

import com.google.gson.annotations.SerializedName as b_2

class CityDto {
    @b_2("name_city")
    var nameCity: String? = null

    @b_2("id")
    var id: Int? = null

    /**
     * Lowercase webdomain here, unlike webDomain in CityContactsDto for the same key.
     */
    @b_2("webdomain")
    var webdomain: String? = null
}
