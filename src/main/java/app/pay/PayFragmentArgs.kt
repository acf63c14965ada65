/*
 * Navigation arguments for the pay screen, carrying exactly one PaymentMethods value under the
 * bundle key payMethods. fromBundle rebuilds it and throws instead of returning partial arguments.
 * Equality, hashing and toString are all derived from that single value.
 */
package app.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.PaymentMethods
import java.io.Serializable

class PayFragmentArgs(
    val paymentMethods: PaymentMethods
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayFragmentArgs {
            // The class loader is set before reading, so the bundle can unparcel the app's own
            // PaymentMethods class.
            bundle.classLoader = PayFragmentArgs::class.java.classLoader
            val __paymentMethods : PaymentMethods?
            if (bundle.containsKey("payMethods")) {
                // Only Parcelable or Serializable types can be read back with get; any other type
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java) || Serializable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    __paymentMethods = bundle.get("payMethods") as PaymentMethods?
                    if (__paymentMethods == null) {
                        // A key that is present but mapped to null is rejected just like a missing
                        // key, only with a different message.
                        throw IllegalArgumentException("Argument \"payMethods\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentMethods::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payMethods\" is missing and does not have an android:defaultValue")
            }
            return PayFragmentArgs(__paymentMethods)
        }
    }

    override fun toString(): String {
        return "PayFragmentArgs(payMethods=$paymentMethods)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayFragmentArgs) return false
        return paymentMethods == other.paymentMethods
    }

    override fun hashCode(): Int {
        return paymentMethods.hashCode()
    }
}
