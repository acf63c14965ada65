/*
 * Acts as a factory from a page binding to its holder. Each holder builds a fresh message adapter,
 * whose row tap launches OpenNotificationTask, and a scroll listener that asks the fragment's view
 * model for the next page of the bound tab.
 */
package chat

import adapters.MessageViewHolder
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ListWithButtonBinding
import app.viewbinding.MessageBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Message
import com.cyrafen.krona.ui.fragments.chat.ChatFragment
import databinding.FragmentChatBinding
import ui.base.BindingViewHolder
import ui.base.SingleTypeBindingAdapter

/**
 * Builds the holder of one chat page: page 0 lists notifications, page 1 messages (with the
 * button that opens a new appeal). Tapping a row opens it; scrolling to the end loads the next
 * page.
 */
class ChatPageBinder(
    private val fragment: ChatFragment,
    private val fragmentBinding: FragmentChatBinding
) : (ListWithButtonBinding) -> BindingViewHolder<List<Message>, ListWithButtonBinding> {

    override fun invoke(binding: ListWithButtonBinding): BindingViewHolder<List<Message>, ListWithButtonBinding> =
        ChatPageViewHolder(binding)

    /**
     * Declared inner so each holder reaches the fragment and fragmentBinding of the binder that
     * made it.
     */
    private inner class ChatPageViewHolder(private val binding: ListWithButtonBinding) :
        BindingViewHolder<List<Message>, ListWithButtonBinding>(binding) {

        override fun bind(item: List<Message>, isNotLast: Boolean, bindAction: ((List<Message>, Int, ListWithButtonBinding) -> Unit)?) {
            // The adapter position is read once per bind and serves as the tab. Tab 1 shows the
            // button, every other value hides it, and nextPage receives this value.
            val tab = bindingAdapterPosition
            // Row taps pass viewPager.currentItem rather than tab to OpenNotificationTask, so the
            // page shown when the tap happens decides between notification and message.
            val adapter = SingleTypeBindingAdapter<Message, MessageBinding>(
                MessageBinding::inflate,
                ::MessageViewHolder
            ) { message, _, _ ->
                with(fragment.viewModel) { launch(block = OpenNotificationTask(this, fragmentBinding.viewPager.currentItem, message.id)) }
            }
            binding.recyclerView.adapter = adapter
            adapter.submitList(item)
            // Clearing first keeps one listener on a rebound holder. Without it, each bind would
            // add another listener and nextPage would fire once per listener.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires only on a downward scroll (dy > 0) once the list can't scroll further
                    // down.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) fragment.viewModel.nextPage(tab)
                }
            })
            binding.button.visibility = if (tab == 1) android.view.View.VISIBLE else android.view.View.GONE
            binding.button.setOnClickListener {
                fragment.findNavController().navigate(
                    R.id.action_chatFragment_to_supportMessageFragment,
                    bundleOf("isNavigateFromAppeals" to true)
                )
            }
        }
    }
}
