/*
 * Navigation arguments for the payment history screen, rebuilt from a Bundle by fromBundle with a
 * default for each missing key.
 */
package paymenthistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentHistoryFragmentArgs(
    val id: Int = 0,
    val contractNumber: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentHistoryFragmentArgs {
            // The class loader is set before any value is read so the bundle can unmarshal its
            // contents with this app's classes.
            bundle.classLoader = PaymentHistoryFragmentArgs::class.java.classLoader
            val __id: Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = 0
            }
            val __contractNumber: String
            if (bundle.containsKey("contractNumber")) {
                __contractNumber = bundle.getString("contractNumber")
                    ?: throw IllegalArgumentException("Argument \"contractNumber\" is marked as non-null but was passed a null value.")
            } else {
                __contractNumber = "\"\""
            }
            return PaymentHistoryFragmentArgs(id = __id, contractNumber = __contractNumber)
        }
    }
}
