/*
 * Bottom sheet that lists the given priorities in a RecyclerView, one row per value built by
 * PriorityItemInflater. Each view holder receives selectedPriority. Picking a row passes its value
 * to onPrioritySelected and then dismisses the sheet, and the close icon just dismisses it. Both
 * onCreate and the row inflater check their required views first and throw a NullPointerException
 * naming the first missing resource.
 */
package ui.dialogs

import adapters.NumberViewHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.base.GenericBindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrafen.krona.R
import databinding.PriorityBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class PriorityDialog(
    context: Context,
    private val priorities: List<Int>,
    private val selectedPriority: Int,
    private val onPrioritySelected: (Int) -> Unit
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it once both required views are
        // found.
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_priority, null, false)
        var missingId = R.id.iconClose
        val iconClose = ViewFinder.findChildViewById(layout, R.id.iconClose) as ImageView?
        if (iconClose != null) {
            missingId = R.id.priorityList
            val priorityList = ViewFinder.findChildViewById(layout, R.id.priorityList) as RecyclerView?
            if (priorityList != null) {
                // The root cast runs before the adapter is built; a root that is not a
                // LinearLayout throws ClassCastException.
                setContentView(layout as LinearLayout)

                // The third lambda ignores its index and binding arguments; each call reports the
                // item and then dismisses, so the callback runs before the sheet closes.
                val adapter = GenericBindingAdapter(
                    bindingInflater = PriorityItemInflater,
                    holderFactory = { NumberViewHolder(it, selectedPriority) },
                    bindAction = { item: Int, _, _ ->
                        onPrioritySelected(item)
                        dismiss()
                    }
                )
                // The list is submitted before the adapter is attached, so the RecyclerView gets
                // its data from the start.
                adapter.submitList(priorities)
                priorityList.adapter = adapter
                // Tells the RecyclerView that its own size does not depend on adapter contents, so
                // list updates need no full relayout.
                priorityList.setHasFixedSize(true)

                iconClose.setOnClickListener {
                    dismiss()
                }
                return
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Stateless singleton, so one instance serves every row the adapter inflates.
     */
    object PriorityItemInflater : (LayoutInflater, ViewGroup) -> PriorityBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PriorityBinding {
            val layout = inflater.inflate(R.layout.item_priority, parent, false)
            var missingId = R.id.chosenView
            val chosenView = ViewFinder.findChildViewById(layout, R.id.chosenView) as ImageView?
            if (chosenView != null) {
                // Cast only after the first lookup succeeds; a root other than LinearLayout throws
                // ClassCastException.
                val root = layout as LinearLayout
                missingId = R.id.priorityView
                val priorityView = ViewFinder.findChildViewById(layout, R.id.priorityView) as TextView?
                if (priorityView != null) {
                    missingId = R.id.separator
                    // The separator may be any View type, so it is looked up without a narrower
                    // cast.
                    val separator = ViewFinder.findChildViewById<View>(layout, R.id.separator)
                    if (separator != null) {
                        // The root is passed twice, as the binding root and as a separate field,
                        // in PriorityBinding's constructor order.
                        return PriorityBinding(root, chosenView, root, priorityView, separator)
                    }
                }
            }
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
