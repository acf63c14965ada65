/*
 * Gson request body that sends an object's lat/lon position, keyed by object_rid.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class ObjectLocationRequest(
    @JsonName("object_rid") private val objectId: String,
    @JsonName("lat") private val lat: kotlin.Double,
    @JsonName("lon") private val lon: kotlin.Double
) {
    /**
     * This is not a constructor argument, so test is always sent as false, unlike KtsvRequest's
     * default.
     */
    @JsonName("test") private val test = false
}
