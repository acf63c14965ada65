/*
 * Names one city with its id and web domain; Gson fills these fields and leaves them null when a
 * key is absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CityDto {
    @SerializedName("name_city")
    var nameCity: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("webdomain")
    var webdomain: String? = null
}
