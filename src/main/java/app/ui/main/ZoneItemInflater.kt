/*
 * Builds an ItemZoneBinding by hand for one zone row from item_zone, inflated without attaching it
 * to the parent. The subtitle, title, inner layout and switch are looked up in that order, and the
 * first missing one throws NullPointerException with its resource name. The root must be a
 * ConstraintLayout, or the cast throws ClassCastException.
 */
package app.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.ItemZoneBinding
import com.cyrafen.krona.R

object ZoneItemInflater : Function2<LayoutInflater, ViewGroup, ItemZoneBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemZoneBinding {
        val view = inflater.inflate(
            R.layout.item_zone,
            parent,
            false
        )
        val id = R.id.subTextZoneView
        val view2 = view.findViewById<TextView>(id)
        val textViewtextZoneView = view2 ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val id2 = R.id.titleZoneView
        val view3 = view.findViewById<TextView>(id2)
        val textViewtitleZoneView = view3
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        val id3 = R.id.zoneLayout
        val view4 = view.findViewById<ConstraintLayout>(id3)
        val constraintLayoutzoneLayout = view4
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
        val id4 = R.id.zoneSwitch
        val view5 = view.findViewById<SwitchCompat>(id4)
        // The switch is checked last and with an if rather than an elvis operator, so the binding
        // is returned only inside this branch and the throw below runs only when the switch is
        // missing.
        if (view5 != null) {
            return ItemZoneBinding(
                view as ConstraintLayout,
                textViewtextZoneView,
                textViewtitleZoneView,
                constraintLayoutzoneLayout,
                view5
            )
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
    }
}
