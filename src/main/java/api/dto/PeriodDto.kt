/*
 * Describes one period record parsed by Gson: a pk, active_period and future_period values kept as
 * integers, and durations split between this year and next. It also holds start, end and creation
 * dates as strings, a reason with its key, an editable flag and a comment. Every field starts as
 * null.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class PeriodDto {
    @SerializedName("pk")
    val pk: Int? = null

    @SerializedName("active_period")
    val activePeriod: Int? = null

    @SerializedName("future_period")
    val futurePeriod: Int? = null

    @SerializedName("duration")
    val duration: Int? = null

    @SerializedName("duration_on_this_year")
    val durationOnThisYear: Int? = null

    @SerializedName("duration_on_next_year")
    val durationOnNextYear: Int? = null

    @SerializedName("date_start")
    val dateStart: String? = null

    @SerializedName("date_end")
    val dateEnd: String? = null

    @SerializedName("date_create")
    val dateCreate: String? = null

    @SerializedName("reason_key")
    val reasonKey: String? = null

    @SerializedName("reason")
    val reason: String? = null

    @SerializedName("editablePeroid")
    val editablePeriod: Boolean? = null

    @SerializedName("comment_")
    val comment: String? = null
}
