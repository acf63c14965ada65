/*
 * Gson DTO reading "Success" with a capital S; Gson matches names case-sensitively.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SuccessDto {
    @SerializedName("Success")
    var success: String? = null
}
