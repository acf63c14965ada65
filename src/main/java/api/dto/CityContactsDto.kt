/*
 * Holds a city's service email and phone, its name and web domain, and whether it is the user's
 * city, all nullable when read from JSON.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CityContactsDto {
    @SerializedName("clf_email_service")
    var email: String? = null

    @SerializedName("clf_phone_service")
    var phone: String? = null

    @SerializedName("is_user_city")
    var isUserCity: Boolean? = null

    @SerializedName("name_city")
    var nameCity: String? = null

    @SerializedName("webdomain")
    var webDomain: String? = null
}
