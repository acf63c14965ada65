/*
 * Handles a click on the pay fragment's Next button by branching on the payment source from its
 * navigation arguments. For the Google source, it builds a version 2.0 PaymentDataRequest JSON
 * with the card payment method and the transaction info for the normalized amount. It then hands
 * the loadPaymentData task to AutoResolveHelper, which delivers the outcome to the activity. The
 * two URL sources instead store a path prefix on the source, picking the auto-pay variant when the
 * checkbox is ticked, and then call startPayment.
 */
package app.pay

import android.view.View
import util.toNormalText as normalizeAmount
import app.input.GooglePayRequests
import viewbinding.PayBinding
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.cyrafen.krona.ui.fragments.pay.PayFragment
import com.cyrafen.krona.ui.fragments.pay.PaymentSource
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PayButtonClickHandler(
    private val fragment: PayFragment,
    private val binding: PayBinding
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        binding.apply {
            when (val paymentSource = fragment.navArgs.paymentMethods.paymentType) {
                is PaymentSource.GoogleUrlSource -> {
                    // Blocks repeat taps while the payment sheet is being resolved; this handler
                    // never re-enables the button.
                    fragment.binding.nextButton.isClickable = false
                    // The amount comes from the fragment's own binding and is normalized before it
                    // is placed in transactionInfo.
                    val amount = fragment.binding.amountInput.text.toString().normalizeAmount()

                    val paymentDataRequestJson = try {
                        JSONObject()
                            .put("apiVersion", 2)
                            .put("apiVersionMinor", 0)
                            .put("allowedPaymentMethods",
                                JSONArray().put(GooglePayRequests.buildCardPaymentMethod())
                            )
                            .put("transactionInfo",
                                GooglePayRequests.buildTransactionInfo(amount)
                            )
                            .put("merchantInfo", JSONObject().put("merchantName", "SAMPLE"))
                    } catch (e: JSONException) {
                        null
                    }

                    val request =
                        PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

                    val task =
                        fragment.paymentsClient
                            .loadPaymentData(request)
                    // the result comes back to the activity with request code 991
                    AutoResolveHelper.resolveTask(task, fragment.requireActivity(), 991)
                }
                is PaymentSource.PlainUrlSource -> {
                    // With auto-pay ticked the prefix is sbpn-ap/, otherwise sbpn/.
                    val source = if (autoPayCheckBox.isChecked) "sbpn-ap/" else "sbpn/"
                    // The prefix is written onto the navigation-argument object itself, and
                    // startPayment receives that same object.
                    paymentSource.url = source
                    fragment.startPayment(paymentSource)
                }
                is PaymentSource.DefaultUrlSource -> {
                    // Same choice for the default source: payments-ap/ when auto-pay is ticked,
                    // payments/ otherwise.
                    val source = if (autoPayCheckBox.isChecked) "payments-ap/" else "payments/"
                    paymentSource.url = source
                    fragment.startPayment(paymentSource)
                }
            }
        }
    }
}
