/*
 * Wraps a single nullable queue string that Gson reads from the queue key.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class QueueDto {
    @SerializedName("queue")
    val queue: String? = null
}
