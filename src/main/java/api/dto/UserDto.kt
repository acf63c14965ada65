package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Пользователь.
 */
data class UserDto(

    @b_2("email") var email: String? = null,
    @b_2("is_active") var isActive: Boolean? = null,
    @b_2("is_staff") var isStuff: Boolean? = null,
    @b_2("is_spammer") var isSpammer: Boolean? = null,
    @b_2("is_installer") var isInstaller: Boolean? = null,
    @b_2("may_view_alarm_report") var mayViewAlarmReport: Boolean? = null,
    @b_2("may_view_video") var mayViewVideo: Boolean? = null,
    @b_2("tz") var tz: String? = null,
    @b_2("name") var name: String? = null,
    @b_2("may_toggle_web_area_guard") var mayToggleWebAreaGuard: Boolean? = null,
    @b_2("terms_of_use") var termsOfUse: Boolean? = null,
    @b_2("has_vab") var hasVab: Boolean? = null,
    @b_2("masquerade") var masquerade: Boolean? = null,
    @b_2("pk") var pk: Int? = null
)
