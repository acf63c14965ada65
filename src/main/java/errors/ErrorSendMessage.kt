/*
 * Gson error body for sending a message. It holds separate message lists for input_file and body,
 * both empty by default.
 */
package errors

import com.google.gson.annotations.SerializedName

data class ErrorSendMessage(
    @field:SerializedName("input_file")
    var input_file: ArrayList<String> = arrayListOf(),
    @field:SerializedName("body")
    var body: ArrayList<String> = arrayListOf()
)
