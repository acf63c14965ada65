package app.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Profile password change: the current password and the new one twice, in the callers' order.
 */
class ChangePasswordRequest(
    @JsonName("old_password") private val oldPassword: String,
    @JsonName("new_password1") private val newPassword: String,
    @JsonName("new_password2") private val newPasswordCheck: String
)
