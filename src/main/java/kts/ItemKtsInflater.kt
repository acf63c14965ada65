/*
 * Inflates the zone list item and binds its two text views into an ItemKtsBinding. If a view is
 * absent, it fails with the resource name of the first missing one.
 */
package kts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import databinding.ItemKtsBinding

/**
 * ViewBinding inflater of [ItemKtsBinding]
 */
object ItemKtsInflater : (LayoutInflater, ViewGroup) -> ItemKtsBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemKtsBinding {
        // The layout is inflated without attaching it, so the parent only supplies layout
        // parameters.
        val rootView = inflater.inflate(R.layout.item_kts, parent, false)
        val rootLayout = rootView as ConstraintLayout
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.ktsCheckView
        val ktsCheckView = ViewBindings.findChildViewById<TextView>(rootView, R.id.ktsCheckView)
        if (ktsCheckView != null) {
            // This is advanced before the second lookup, so a missing title view is reported
            // instead of the check view.
            missingId = R.id.ktsTitleView
            val ktsTitleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.ktsTitleView)
            if (ktsTitleView != null) {
                // The root layout fills both the root slot and its own field.
                return ItemKtsBinding(rootLayout, rootLayout, ktsCheckView, ktsTitleView)
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
