package app.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.cyrafen.krona.domain.model.Story

/**
 * The story's action button: opens the story's link. A link nothing can open shows the
 * fragment's error dialog.
 */
class StoryActionClickListener(
    private val fragment: StoryDetailFragment,
    private val story: Story
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(story.buttonActionUrl)))
        } catch (e: ActivityNotFoundException) {
            fragment.showErrorDialog()
        }
    }
}
