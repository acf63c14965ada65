/*
 * Holds one trust person linked by objPk, with a number, name, contact details, a sequence and a
 * blocked flag.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key phone1 fills phone and phone2 fills mobilePhone, so these keys and property names
 * differ.
 */
data class TrustPersonDto (

        @field:SerializedName("obj_pk")
        val objPk: Int?,

        @field:SerializedName("number")
        val number: String?,

        @field:SerializedName("name")
        val name: String?,

        @field:SerializedName("phone1")
        val phone: String?,

        @field:SerializedName("phone2")
        val mobilePhone: String?,

        @field:SerializedName("email")
        val email: String?,

        @field:SerializedName("sequence")
        val sequence: Int?,

        @field:SerializedName("blocked")
        val blocked: Boolean?
)
