package app.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries the payment data string as it came from the payment screen.
 */
class PaymentRequest(@JsonName("paydata") private val paydata: String)
