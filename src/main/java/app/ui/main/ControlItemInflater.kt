/*
 * Builds a FacilityItemBinding by hand for one control row: it inflates item_control without
 * attaching it, then finds the icon, info and title views by id. A missing child throws
 * NullPointerException naming its resource, and a root that is not a CardView makes the cast throw
 * ClassCastException.
 */
package app.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.viewbinding.FacilityItemBinding
import com.cyrafen.krona.R

object ControlItemInflater : Function2<LayoutInflater, ViewGroup, FacilityItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FacilityItemBinding {
        // With attachToRoot false the returned view has no parent yet, so the caller can add it
        // itself.
        val view = inflater.inflate(R.layout.item_control, parent, false)
        val id1 = R.id.iconView
        val view1 = view.findViewById<ImageView>(id1)
        val imageViewiconView = view1
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id1)
            ))
        val id2 = R.id.itemInfoView
        val view2 = view.findViewById<TextView>(id2)
        val textViewitemInfoView = view2
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id2)
            ))
        val id3 = R.id.itemTitleView
        val view3 = view.findViewById<TextView>(id3)
        val textViewitemTitleView = view3
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id3)
            ))
        // The root view is passed twice, once cast to CardView and once as a plain view.
        return FacilityItemBinding(
            view as CardView,
            imageViewiconView,
            textViewitemInfoView,
            textViewitemTitleView,
            view
        )
    }
}
