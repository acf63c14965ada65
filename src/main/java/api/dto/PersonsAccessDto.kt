/*
 * Holds one person's access entry as read by Gson: permission booleans, the granting user, an
 * email and a creation time string, all nullable.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class PersonsAccessDto(

    @SerializedName("admin")
    val admin: Boolean? = null,

    @SerializedName("created_at")
    val createAt: String? = null,

    @SerializedName("manage")
    val manage: Boolean? = null,

    @SerializedName("from_user")
    val fromUser: String? = null,

    @SerializedName("vap")
    val vap: Boolean? = null,

    @SerializedName("email")
    val email: String? = null,
)
