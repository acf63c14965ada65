/*
 * Inflates the add-contract list item and wraps it in a CardFrameBinding, failing at once with a
 * NullPointerException naming the resource when the card view is absent.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.viewbinding.CardFrameBinding
import com.cyrafen.krona.R

internal object AddContractItemInflater : Function2<LayoutInflater, @ParameterName(name = "parent") ViewGroup, CardFrameBinding> {
  public override operator fun invoke(layoutInflater: LayoutInflater, parent:
      ViewGroup): CardFrameBinding {
    val view = layoutInflater.inflate(R.layout.item_add_contract, parent, false)
    val addContractCard = view.findViewById<CardView>(R.id.addContractCard)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.addContractCard)}")
    // The cast requires the layout's root to be a FrameLayout; any other root throws a
    // ClassCastException here.
    return CardFrameBinding(view as FrameLayout, addContractCard)
  }
}
