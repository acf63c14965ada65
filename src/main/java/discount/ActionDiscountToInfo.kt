/*
 * Describes the navigation step from the discount list to the discount detail screen, carrying one
 * Discount. Navigation reads actionId and arguments, and the argument bundle is built anew on each
 * read.
 */
package discount

import android.os.Bundle
import android.os.Parcelable
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Discount
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionDiscountToInfo(val discount: Discount): NavDirections {
    override val actionId = R.id.action_discountFragment_to_discountInfoFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked first, so a Discount implementing both is stored as Parcelable
            // under the key "discount"; if it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Discount::class.java)) {
                putParcelable("discount", discount as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Discount::class.java)) {
                putSerializable("discount", discount as Serializable)
            } else {
                throw UnsupportedOperationException("${Discount::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionDiscountFragmentToDiscountInfoFragment(discount=$discount)"

}
