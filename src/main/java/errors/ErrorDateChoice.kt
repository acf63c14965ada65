/*
 * Gson error body for a date range. It holds separate message lists for from_date and to_date,
 * each empty by default.
 */
package errors

import com.google.gson.annotations.SerializedName

data class ErrorDateChoice(
    @field:SerializedName("from_date")
    val fromDate: ArrayList<String> = arrayListOf(),
    @field:SerializedName("to_date")
    val toDate: ArrayList<String> = arrayListOf()
)
