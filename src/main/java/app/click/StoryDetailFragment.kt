/*
 * Shows one story page. onCreateView finds each child view, builds the binding by hand, pads the
 * content clear of the system bars, renders the story HTML, loads the background image with a
 * progress bar and wires up the action button. The story and its tracking flag are read from the
 * arguments bundle on every access, so an instance made with the no-argument constructor throws
 * when it reads them. onResume records the view date through the view model only when the flag is
 * set.
 */
package app.click

import app.click.ActionClickListener as StoryActionClickListener
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.viewbinding.ItemStoryDetailBinding
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Story
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewBackgroundTarget
import util.bindWithProgress
import util.getColorCompat
import util.getNavigationBarHeight
import util.getStatusBarHeight
import util.showAlertDialog

class StoryDetailFragment() : Fragment(R.layout.item_story_detail) {

    // Kept in the arguments, so the page is re-created with its story after a rotation.
    constructor(story: Story, trackViewDate: Boolean) : this() {
        arguments = bundleOf("story" to story, "trackViewDate" to trackViewDate)
    }

    /**
     * Read from the bundle anew on each access; the !! throws if the key holds no story.
     */
    private val story: Story
        get() = requireArguments().getParcelable("story")!!
    private val trackViewDate: Boolean
        get() = requireArguments().getBoolean("trackViewDate")

    // Resolved on first use against this fragment's view model store
    private val viewModel: StoryDetailViewModel by viewModel()

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: ItemStoryDetailBinding? = null
    private val binding get() = _binding!!

    private var topPadding = 0
    private var bottomPadding = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.item_story_detail, container, false)

        // Each lookup throws with the resource name if the layout lacks that ID, so a layout
        // change fails here at once instead of later.
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.actionButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actionButton))
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentLayout))
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView))
        val imageBackgroundView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageBackgroundView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageBackgroundView))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))

        // The layout root must be a FrameLayout, or this cast throws.
        _binding = ItemStoryDetailBinding(
            view as FrameLayout,
            actionButton,
            contentLayout,
            descriptionTextView,
            imageBackgroundView,
            progressBar,
        )

        // Bar heights in pixels, added as content margins so the text stays clear of the status
        // and navigation bars.
        topPadding = requireContext().getStatusBarHeight()
        bottomPadding = requireContext().getNavigationBarHeight()

        binding.run {
            (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).run {
                // The top margin keeps its layout value plus the status bar height, for example 16
                // px plus a 24 px bar gives 40. The bottom margin is replaced by the navigation
                // bar height, and left and right become 0.
                setMargins(0, topMargin + topPadding, 0, bottomPadding)
                contentLayout.layoutParams = this
            }

            // Compact mode separates block-level HTML elements with single line breaks.
            descriptionTextView.text =
                Html.fromHtml(story.text, Html.FROM_HTML_MODE_COMPACT)

            // Shown in place of the image until the load finishes.
            val placeholder = ColorDrawable(requireContext().getColorCompat(R.color.stories_detail_background))
            val target = ViewBackgroundTarget(imageBackgroundView)
            val request = Glide.with(imageBackgroundView.context)
                .asDrawable()
                .load(story.detailBackgroundUrl)
                .placeholder(placeholder)
                .fitCenter()
            // The empty lambda adds no completion work; the chained into(target) starts the load.
            request.bindWithProgress(progressBar) {}.into(target)

            // Blank or whitespace-only button text hides the button, so it also takes no layout
            // space.
            actionButton.isGone = story.buttonText.isBlank()
            actionButton.text = story.buttonText
            actionButton.setOnClickListener(StoryActionClickListener(this@StoryDetailFragment, story, 0))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment instance may outlive them, for example when the
        // pager keeps the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page records the view date again.
        if (trackViewDate) {
            viewModel.updateStoryViewDate(story.id)
        }
    }

    /**
     * Needs an attached context; requireContext throws otherwise.
     */
    fun showErrorDialog() {
        requireContext().showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.story_action_error),
            positiveTitle = getString(R.string.ok),
        )
    }
}
