/*
 * Inflates the frozen-list item layout and builds a TextListBinding from it. It checks each
 * required child in a fixed order and, if one is missing, throws with the resource name of the
 * first missing child.
 */
package app.stopcontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.TextListBinding
import com.cyrafen.krona.R

object FrozenItemBindingInflater : (LayoutInflater, ViewGroup) -> TextListBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): TextListBinding {
        // attachToRoot is false, so root only supplies layout parameters and the view is returned
        // unattached.
        val view = inflater.inflate(R.layout.item_frozen_list, root, false)

        // id of the first required child that could not be found, used in the error message
        var missingId = R.id.emptyInfo
        val emptyInfo = ViewBindings.findChildViewById<TextView>(view, R.id.emptyInfo)
        if (emptyInfo != null) {
            missingId = R.id.nestedScrollView2
            // This scroll view must exist, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView2) != null) {
                missingId = R.id.periodList
                val periodList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.periodList)
                if (periodList != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; otherwise it
                    // throws ClassCastException.
                    return TextListBinding(view as ConstraintLayout, emptyInfo, periodList)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
