package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property names email and phone differ from their clf_ keys.
 */
class CityContactsDto {
    @b_2("clf_email_service")
    var email: String? = null

    @b_2("clf_phone_service")
    var phone: String? = null

    @b_2("is_user_city")
    var isUserCity: Boolean? = null

    @b_2("name_city")
    var nameCity: String? = null

    @b_2("webdomain")
    var webDomain: String? = null
}
