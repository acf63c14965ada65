package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so each one the payload lacks stays null; readers must handle
 * null for the year counts and the availability flags alike.
 */
class FreezeInfoDto {
    @b_2("pk_period")
    val pkPeriod: Int? = null

    @b_2("periods")
    val periods: List<PeriodDto>? = null

    @b_2("available_in_this_year")
    val availableInThisYear: Int? = null

    @b_2("available_in_next_year")
    val availableInNextYear: Int? = null

    @b_2("annex_no")
    val annexNo: String? = null

    @b_2("is_obj_owner")
    val isObjOwner: Boolean? = null

    @b_2("freeze_reason")
    val freezeReason: List<KeyDescriptionDto>? = null

    @b_2("available_freeze_in_this_year")
    val availableFreezeInThisYear: Boolean? = null

    @b_2("available_freeze_in_next_year")
    val availableFreezeInNextYear: Boolean? = null

    @b_2("available_unfreeze")
    val availableUnfreeze: Boolean? = null

    @b_2("available_unfreeze_max_date")
    val availableUnfreezeMaxDate: String? = null
}
