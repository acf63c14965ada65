/*
 * A Glide target that puts a loaded drawable into a view's background and sets the given
 * placeholder there when the request is cleared.
 */
package util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class ViewBackgroundTarget(
    private val view: View
) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The transition is ignored, so the drawable replaces the background without animation.
        view.background = resource
    }

    /**
     * A null placeholder removes the last loaded drawable from the background.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
