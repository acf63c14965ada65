/*
 * Holds one FAQ entry from JSON: question, answer, group, the publish and about_lk flags, cdate as
 * a raw string, and resource_uri. Every constructor parameter defaults to null, so an instance can
 * be built with no arguments.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class FaqDto(
    @SerializedName("about_lk")
    var aboutLk: Boolean? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("cdate")
    var date: String? = null,

    @SerializedName("group")
    var group: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("publish")
    var publish: Boolean? = null,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("resource_uri")
    var resourceUri: String? = null,
)
