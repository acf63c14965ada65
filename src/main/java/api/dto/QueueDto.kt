package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single queue string, which is null when the key is missing.
 */
internal class QueueDto {
    @SerializedName("queue")
    val queue: String? = null
}
