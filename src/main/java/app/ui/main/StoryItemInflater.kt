/*
 * Builds an ItemStoryBinding by hand for one story row from item_story, inflated without attaching
 * it. The background image and the title are kept, while contentLayout is only checked for
 * presence. Any missing view throws NullPointerException naming its resource, and a root that is
 * not a StoryItemLayout throws ClassCastException.
 */
package app.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.StoryItemLayout
import app.viewbinding.ItemStoryBinding

object StoryItemInflater : Function2<LayoutInflater, ViewGroup, ItemStoryBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemStoryBinding {
        val view = inflater.inflate(R.layout.item_story, parent, false)
        val image = view.findViewById<ImageView>(R.id.backgroundImageView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.backgroundImageView
                    )
                )
            )
        // The lookup result is thrown away; this step only makes inflation fail when contentLayout
        // is absent.
        view.findViewById<LinearLayout>(R.id.contentLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.contentLayout
                    )
                )
            )
        // The title id comes from the org.videolan R class rather than the app's own, so the
        // layout must use that id.
        val title = view.findViewById<TextView>(org.videolan.R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        org.videolan.R.id.title
                    )
                )
            )

        return ItemStoryBinding(
            view as StoryItemLayout,
            image,
            title
        )
    }
}
