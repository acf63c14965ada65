/*
 * Turns a navigation Bundle back into the dialog's arguments. A missing agreement number falls
 * back to the default, but a key that is present with a null value is rejected.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the payment method dialog: the contract (agreement) to pay for.
 */
data class PaymentMethodDialogArgs(
    val agreementNumber: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodDialogArgs {
            // Sets the class loader before any read so that the bundle unpacks with this app's
            // classes.
            bundle.classLoader = PaymentMethodDialogArgs::class.java.classLoader
            val agreementNumber = if (bundle.containsKey("agreementNumber")) {
                // A key holding a null string throws here instead of passing null into the
                // non-null field.
                bundle.getString("agreementNumber")
                    ?: throw IllegalArgumentException("Argument \"agreementNumber\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return PaymentMethodDialogArgs(agreementNumber)
        }
    }
}
