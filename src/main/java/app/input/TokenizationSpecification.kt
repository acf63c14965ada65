/*
 * A JSONObject filled in init with a payment-gateway type and gateway parameters, which
 * GooglePayRequests attaches to the card method.
 */
package app.input

import org.json.JSONObject

internal class TokenizationSpecification : JSONObject() {
    init {
        put("type", "PAYMENT_GATEWAY")
        put("parameters", JSONObject(
            mapOf(
                "gateway" to "sberbank",
                "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
            )
        ))
    }
}
