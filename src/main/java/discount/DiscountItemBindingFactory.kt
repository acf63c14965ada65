/*
 * Inflates one discount row without attaching it to the parent and wraps it in an
 * ItemDiscountBinding. It fails fast when a required text view is absent.
 */
package discount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import viewbinding.ItemDiscountBinding
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R

object DiscountItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemDiscountBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemDiscountBinding {
        val bindingView = inflater.inflate(R.layout.item_discount, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.cardInfoView
        val id = ViewBindings.findChildViewById<TextView>(bindingView, R.id.cardInfoView)
        if (id != null) {
            // The inflated root is cast to MaterialCardView and passed twice, once as the binding
            // root and once as the card view.
            val root = bindingView as MaterialCardView
            val id2 = ViewBindings.findChildViewById<TextView>(bindingView, R.id.cardTitleView)
            if (id2 != null) {
                return ItemDiscountBinding(root, id, root, id2)
            }
            // Reached only when cardInfoView was found but cardTitleView was not; if cardInfoView
            // is missing, missingId keeps its first value and the exception names that view.
            missingId = R.id.cardTitleView
        }
        val resourceName = bindingView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
