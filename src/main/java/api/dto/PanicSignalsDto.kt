/*
 * Wraps the JSON "data" array of SignalDto entries as signals.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class PanicSignalsDto(
    @SerializedName("data")
    var signals: List<SignalDto>?
)
