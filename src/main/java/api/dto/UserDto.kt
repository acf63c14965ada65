package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Пользователь.
 */
data class UserDto(

    @SerializedName("email") var email: String? = null,
    @SerializedName("is_active") var isActive: Boolean? = null,
    @SerializedName("is_staff") var isStuff: Boolean? = null,
    @SerializedName("is_spammer") var isSpammer: Boolean? = null,
    @SerializedName("is_installer") var isInstaller: Boolean? = null,
    @SerializedName("may_view_alarm_report") var mayViewAlarmReport: Boolean? = null,
    @SerializedName("may_view_video") var mayViewVideo: Boolean? = null,
    @SerializedName("tz") var tz: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("may_toggle_web_area_guard") var mayToggleWebAreaGuard: Boolean? = null,
    @SerializedName("terms_of_use") var termsOfUse: Boolean? = null,
    @SerializedName("has_vab") var hasVab: Boolean? = null,
    @SerializedName("masquerade") var masquerade: Boolean? = null,
    @SerializedName("pk") var pk: Int? = null
)
