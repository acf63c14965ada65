package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter defaults to null, so FaqDto() is valid; date is read from the cdate key.
 */
data class FaqDto(
    @b_2("about_lk")
    var aboutLk: Boolean? = null,

    @b_2("answer")
    var answer: String? = null,

    @b_2("cdate")
    var date: String? = null,

    @b_2("group")
    var group: String? = null,

    @b_2("id")
    var id: Int? = null,

    @b_2("name")
    var name: String? = null,

    @b_2("publish")
    var publish: Boolean? = null,

    @b_2("question")
    var question: String? = null,

    @b_2("resource_uri")
    var resourceUri: String? = null,
)
