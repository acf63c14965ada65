/*
 * Handles a tap on a discount row by navigating from the given fragment to that discount's detail
 * screen; position and binding are ignored.
 */
package discount

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import viewbinding.ItemDiscountBinding
import com.cyrafen.krona.domain.model.Discount
import com.cyrafen.krona.ui.fragments.more.discount.DiscountFragment

class DiscountClickHandler(private val fragment: DiscountFragment) :
    (Discount, Int, ItemDiscountBinding) -> Unit {
    override fun invoke(item: Discount, position: Int, binding: ItemDiscountBinding) {
        findNavController(fragment).navigate(ActionDiscountToInfo(item))
    }
}
