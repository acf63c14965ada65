/*
 * Module-internal Gson body for changing a password: the old one, plus the new one under two keys;
 * every field may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

internal data class ChangePasswordProfileDtoRequest(
    @JsonName("new_password1") private val newPassword: String?,
    @JsonName("new_password2") private val repeatPassword: String?,
    @JsonName("old_password") private val oldPassword: String?
)
