/*
 * Builds the view binding for one trust person row. It inflates the row layout, then looks up each
 * required child by id. It either returns them wrapped in ItemTrustPersonBinding or throws with
 * the resource name of the absent view.
 */
package bb

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import app.viewbinding.ItemTrustPersonBinding

object TrustPersonItemInflater : (LayoutInflater, ViewGroup) -> ItemTrustPersonBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTrustPersonBinding {
        // attachToRoot is false, so the row comes back unattached and the parent only supplies
        // layout parameters.
        val view = inflater.inflate(R.layout.item_trust_person, parent, false)
        // Required children are looked up in turn; the id of the first missing one is reported.
        var id = R.id.emailTitleView
        // return@run leaves only this block, so a failed lookup falls through to the exception
        // below. The plain return inside the block returns from invoke itself.
        run {
            val emailTitleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.emailView
            val emailView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.mobilePhoneTitleView
            val mobilePhoneTitleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.mobilePhoneView
            val mobilePhoneView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.moreView
            val moreView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.nameView
            val nameView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.phoneTitleView
            val phoneTitleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.phoneView
            val phoneView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.priorityTitleView
            // The priority title is only checked for presence; the binding does not keep it.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.priorityView
            val priorityView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Casting the root to MaterialCardView throws ClassCastException if the layout's root
            // is another type.
            return ItemTrustPersonBinding(
                view as MaterialCardView,
                emailTitleView,
                emailView,
                mobilePhoneTitleView,
                mobilePhoneView,
                moreView,
                nameView,
                phoneTitleView,
                phoneView,
                priorityView,
            )
        }
        // For example, if nameView is missing, id still holds R.id.nameView here, and its full
        // resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
