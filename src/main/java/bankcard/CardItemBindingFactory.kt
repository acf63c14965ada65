/*
 * Inflates the card list item layout without attaching it to the parent, then looks up its four
 * child views in a fixed nested order. A binding is returned only when every lookup succeeds. Each
 * step first stores the id it is about to look up, so the thrown exception names the first view
 * that is missing.
 */
package bankcard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import app.viewbinding.ItemCardBinding

object CardItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemCardBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemCardBinding {
        val view = inflater.inflate(R.layout.item_card, parent, false)
        // Kept as a var so the error message names the lookup that failed; for example, if only
        // termView is absent, the message reports termView.
        var id = R.id.cardNumberView
        val cardNumberView = ViewBindings.findChildViewById<TextView>(view, id)
        if (cardNumberView != null) {
            id = R.id.iconCardView
            val iconCardView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (iconCardView != null) {
                id = R.id.iconDeleteCardView
                val iconDeleteCardView = ViewBindings.findChildViewById<ImageView>(view, id)
                if (iconDeleteCardView != null) {
                    id = R.id.termView
                    val termView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (termView != null) {
                        // The cast assumes the inflated root is a ConstraintLayout.
                        return ItemCardBinding(
                            view as ConstraintLayout,
                            cardNumberView,
                            iconCardView,
                            iconDeleteCardView,
                            termView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
