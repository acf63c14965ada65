/*
 * Gson DTO for freeze details: periods, yearly availability counts and flags, reasons, and an
 * unfreeze deadline kept as an unparsed string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Defines no equals or hashCode, so two instances compare by identity even when every field
 * matches.
 */
class FreezeInfoDto {
    @SerializedName("pk_period")
    val pkPeriod: Int? = null

    /**
     * Lists stay null, not empty, when the JSON key is absent.
     */
    @SerializedName("periods")
    val periods: List<PeriodDto>? = null

    @SerializedName("available_in_this_year")
    val availableInThisYear: Int? = null

    @SerializedName("available_in_next_year")
    val availableInNextYear: Int? = null

    @SerializedName("annex_no")
    val annexNo: String? = null

    @SerializedName("is_obj_owner")
    val isObjOwner: Boolean? = null

    @SerializedName("freeze_reason")
    val freezeReason: List<KeyDescriptionDto>? = null

    @SerializedName("available_freeze_in_this_year")
    val availableFreezeInThisYear: Boolean? = null

    @SerializedName("available_freeze_in_next_year")
    val availableFreezeInNextYear: Boolean? = null

    @SerializedName("available_unfreeze")
    val availableUnfreeze: Boolean? = null

    @SerializedName("available_unfreeze_max_date")
    val availableUnfreezeMaxDate: String? = null
}
