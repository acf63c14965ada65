/*
 * Inflates the contract list item and resolves, by ID, each child view that ContractItemBinding
 * needs. Every lookup is checked separately, so a layout that lacks any one of the eight views
 * fails at inflation with a NullPointerException naming that resource, not later when the binding
 * is used. The root is cast to MaterialCardView, so the layout must use that type as its root.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.viewbinding.ContractItemBinding
import com.cyrafen.krona.R

internal object ContractItemInflater : Function2<LayoutInflater, @ParameterName(name = "parent")
    ViewGroup, ContractItemBinding> {
  public override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup):
      ContractItemBinding {
    // Passing false for attachToRoot means the parent only supplies layout parameters; the caller
    // adds the view itself, as list adapters require.
    val view = layoutInflater.inflate(R.layout.item_contract, parent, false)
    val balanceButton = view.findViewById<MaterialButton>(R.id.balanceButton)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.balanceButton)}")
    val companyNameView = view.findViewById<TextView>(R.id.companyNameView)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.companyNameView)}")
    val contractView = view.findViewById<TextView>(R.id.contractView)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.contractView)}")
    val feeView = view.findViewById<TextView>(R.id.feeView)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.feeView)}")
    val historyButton = view.findViewById<MaterialButton>(R.id.historyButton)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.historyButton)}")
    val requestPaymentButton = view.findViewById<MaterialButton>(R.id.requestPaymentButton)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.requestPaymentButton)}")
    val statusView = view.findViewById<TextView>(R.id.statusView)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.statusView)}")
    val typeView = view.findViewById<TextView>(R.id.typeView)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.typeView)}")
    // Argument order must match the ContractItemBinding constructor; swapping two views of the
    // same type, such as two TextViews, would still compile.
    return ContractItemBinding(
        view as MaterialCardView, balanceButton, companyNameView, contractView, feeView,
        historyButton, requestPaymentButton, statusView, typeView)
  }
}
