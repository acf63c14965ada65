/*
 * Gson body that sends lat/lon coordinates with an object_rid; test stays true unless the caller
 * passes false.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class KtsvRequest(
    @JsonName("lat") private val lat: kotlin.Double,
    @JsonName("lon") private val lon: kotlin.Double,
    @JsonName("object_rid") private val objectRid: String,
    @JsonName("test") private val test: Boolean = true
)
