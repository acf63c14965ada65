package errors

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists start empty, and either can be replaced after construction.
 */
data class ErrorSendMessage(
    @field:b_2("input_file")
    var input_file: ArrayList<String> = arrayListOf(),
    @field:b_2("body")
    var body: ArrayList<String> = arrayListOf()
)
