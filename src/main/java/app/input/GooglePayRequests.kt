/*
 * Builds JSON parts of a Google Pay request. buildCardPaymentMethod gives a CARD method allowing
 * PAN_ONLY and CRYPTOGRAM_3DS on three card networks, with a gateway tokenization object added.
 * buildTransactionInfo gives transaction info with a final price in rubles.
 */
package app.input

import org.json.JSONArray
import org.json.JSONObject

internal object GooglePayRequests {
    fun buildCardPaymentMethod() = JSONObject(
        mapOf(
            "type" to "CARD",
            "parameters" to JSONObject(
                mapOf(
                    "allowedAuthMethods" to JSONArray()
                        .put("PAN_ONLY")
                        .put("CRYPTOGRAM_3DS"),
                    "allowedCardNetworks" to JSONArray()
                        .put("JCB")
                        .put("MASTERCARD")
                        .put("VISA")
                )
            )
        )
    ).apply {
        put("tokenizationSpecification", TokenizationSpecification())
    }

    /**
     * totalPrice is stored unchanged, so callers pass it already formatted as a string.
     */
    fun buildTransactionInfo(totalPrice: String) = JSONObject(
        mapOf(
            "totalPrice" to totalPrice,
            "totalPriceStatus" to "FINAL",
            "currencyCode" to "RUB"
        )
    )
}
