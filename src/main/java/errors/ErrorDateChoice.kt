package errors

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists default to empty, so either can be read without a null check.
 */
data class ErrorDateChoice(
    @field:b_2("from_date")
    val fromDate: ArrayList<String> = arrayListOf(),
    @field:b_2("to_date")
    val toDate: ArrayList<String> = arrayListOf()
)
