/*
 * Gson contact body; its fields are internal, so module code can read them, priority goes out as
 * sequence, and only phone1 may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class ContactRequest(
    @JsonName("name") internal val name: String,
    @JsonName("phone1") internal val phone: String?,
    @JsonName("phone2") internal val mobilePhone: String,
    @JsonName("email") internal val email: String,
    @JsonName("sequence") internal val priority: Int
)
