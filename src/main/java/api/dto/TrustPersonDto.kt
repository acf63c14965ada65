package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * phone carries the phone1 tag and mobilePhone the phone2 tag. Keep each pair together when
 * renaming.
 */
data class TrustPersonDto (

        @field:b_2("obj_pk")
        val objPk: Int?,

        @field:b_2("number")
        val number: String?,

        @field:b_2("name")
        val name: String?,

        @field:b_2("phone1")
        val phone: String?,

        @field:b_2("phone2")
        val mobilePhone: String?,

        @field:b_2("email")
        val email: String?,

        @field:b_2("sequence")
        val sequence: Int?,

        @field:b_2("blocked")
        val blocked: Boolean?
)
