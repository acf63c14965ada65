/*
 * Inflates the history row layout and builds an ItemHistoryBinding from its child views, failing
 * at once if a required view is absent. The lookups run in order inside a run block. A missing
 * view leaves that block and reaches the throw, while a complete set returns the binding straight
 * out of invoke.
 */
package paymenthistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import app.viewbinding.ItemHistoryBinding

object PaymentHistoryItemBinder : Function2<LayoutInflater, ViewGroup, ItemHistoryBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemHistoryBinding {
        // Passing false keeps the row detached from parent, which only supplies layout parameters.
        val rootView = inflater.inflate(R.layout.item_history, parent, false)
        // Id of the view looked up last; reported when that view is missing
        var id = R.id.amountView
        // Each id is assigned before its lookup, so when a lookup fails, id still names that view.
        // For example, if dateView is missing, id holds R.id.dateView and the error reports its
        // resource name.
        run {
            val amountView = ViewBindings.findChildViewById<TextView>(rootView, R.id.amountView) ?: return@run
            id = R.id.contractCard
            val contractCard =
                ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.contractCard) ?: return@run
            id = R.id.contractNumber
            val contractNumber = ViewBindings.findChildViewById<TextView>(rootView, R.id.contractNumber) ?: return@run
            id = R.id.dateView
            val dateView = ViewBindings.findChildViewById<TextView>(rootView, R.id.dateView) ?: return@run
            id = R.id.disableButton
            val disableButton =
                ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.disableButton) ?: return@run
            id = R.id.sendActImageView
            // sendActImageView, sendActProgressBar and sendActView are only checked for presence;
            // their results are not passed to ItemHistoryBinding.
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.sendActImageView) ?: return@run
            id = R.id.sendActLayout
            val sendActLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.sendActLayout) ?: return@run
            id = R.id.sendActProgressBar
            ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.sendActProgressBar) ?: return@run
            id = R.id.sendActView
            ViewBindings.findChildViewById<TextView>(rootView, R.id.sendActView) ?: return@run
            id = R.id.stateView
            val stateView = ViewBindings.findChildViewById<TextView>(rootView, R.id.stateView) ?: return@run
            id = R.id.yearsView
            val yearsView = ViewBindings.findChildViewById<TextView>(rootView, R.id.yearsView) ?: return@run

            // Because run is inline, this return leaves invoke itself and skips the throw below.
            // The cast requires the layout's root view to be a ConstraintLayout.
            return ItemHistoryBinding(
                rootView as ConstraintLayout,
                amountView,
                contractCard,
                contractNumber,
                dateView,
                disableButton,
                sendActLayout,
                stateView,
                yearsView
            )
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
