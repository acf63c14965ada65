/*
 * Shows notifications and messages as two pages of a ViewPager2 linked to a TabLayout. The adapter
 * always receives a two-item list built from the view model's chat, so page 0 is notifications and
 * page 1 is messages. Each counter update detaches the current TabLayoutMediator and attaches a
 * new one, which rebuilds the tabs. Choosing a message turns its attachments block into HTML links
 * and opens a message dialog with the result. A "notification_id" argument starts an
 * OpenNotificationTask on the view model, and a saved-state flag can jump straight to the messages
 * page.
 */
package com.cyrafen.krona.ui.fragments.chat

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import chat.ChatPageBinder
import chat.ChatPageInflater
import chat.ChatTabSelectedListener
import chat.ChatViewModel
import chat.OpenNotificationTask
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrafen.krona.R
import com.cyrafen.krona.utils.autoCleared
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.ListWithButtonBinding
import com.cyrafen.krona.domain.model.Message
import ui.base.BaseViewModelFragment
import databinding.FragmentChatBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dispatch2.ChatTabListener
import util.formatText
import util.observeNonNull
import util.setVisibility

class ChatFragment :
    BaseViewModelFragment<FragmentChatBinding, ChatViewModel>(R.layout.fragment_chat) {

    override val binding: FragmentChatBinding by viewBinding(FragmentChatBinding::bind, onViewDestroyed = {})

    override val viewModel: ChatViewModel by viewModel()

    /**
     * Read from resources on first access, so it must not be touched before the fragment is
     * attached.
     */
    val tabTitles by lazy {
        resources.getStringArray(R.array.chat_messages_tab_tittle).toList()
    }

    private var adapter: BaseAdapter<List<Message>, ListWithButtonBinding> by autoCleared()

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun FragmentChatBinding.bindView(view: View) {
        activityViewModel.selectItem(2)
        // The progress bar is hidden again in the chat observer or in onUnauthorized.
        setLoadingState(true)

        adapter = BaseAdapter(
            ChatPageInflater,
            ChatPageBinder(this@ChatFragment, this)
        )


        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the cast
        // depends on that, and turning off overscroll removes the edge glow.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        viewPager.adapter = adapter


        tabLayout.addOnTabSelectedListener(
            ChatTabSelectedListener(this@ChatFragment)
        )

        val calendar = arguments?.getString("notification_id")

        if (calendar != null) {
            with(viewModel) {
                // The id comes in as a string and is converted with toInt before it is passed on
                // with the current page index.
                launch(block = OpenNotificationTask(viewModel, viewPager.currentItem, calendar.toInt()))
            }
        }
        // The tabs are attached when the counters arrive: asked for however the chat is opened.
        resetState()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.currentMessage.observe(viewLifecycleOwner) { message ->
            val info = if (message.info.contains("Ссылки на прикрепленные файлы:")) {
                try {
                    // The text is split on blank lines and block 2 is taken as the attachments
                    // list; a missing block throws and falls through to the catch.
                    val textList = formatText(message.info).toString().split("\n\n").toMutableList()
                    // Turns the "name url" pairs of the attachments block into links
                    textList[2] = textList[2].split(Regex("[\\s,\n]"))
                        .mapIndexedNotNull { index, s ->
                            if (index % 2 == 0 && index != textList[2].split(Regex("[\\s,\n]")).lastIndex || index == 0) {
                                "<a href=\"${textList[2].split(Regex("[\\s,\n]"))[index + 1]}\">$s</a><br/>"
                            } else
                                null
                        }.joinToString(separator = "<br/>")

                    textList.joinToString(separator = "<br/><br/>")
                } catch (e: Exception) {
                    // If anything fails, such as a message with fewer than three blocks, the
                    // original text is sent unchanged.
                    message.info
                }
            } else
                message.info

            val date = message.date
            val title = message.title
            val url = message.url

            val bundle = Bundle().apply {
                putString("date", date)
                putString("title", title)
                putString("info", info)
                putString("url", url)
            }

            findNavController().navigate(
                R.id.action_chatFragment_to_messageDialog,
                bundle
            )
        }

        viewModel.chatsCounters.observe(viewLifecycleOwner) { messageCounters ->
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, ChatTabListener(this, messageCounters, 3))
                .also { it.attach() }
        }

        viewModel.chat.observeNonNull(viewLifecycleOwner) { chat ->
            adapter.submitList(listOf(chat.notifications, chat.messages.orEmpty()))
            binding.progressBar.setVisibility(false)
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isNavigateFromSupport")?.observe(viewLifecycleOwner) { isNavigate ->
            if (isNavigate) {
                // Switches to the messages page without animation when the previous screen set
                // this flag to true.
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onUnauthorized() {
        binding.progressBar.setVisibility(false)
    }

    /**
     * orCreateBadge creates the badge if the tab has none; the offsets move it left and down from
     * its default position.
     */
    fun configureBadge(tab: TabLayout.Tab): BadgeDrawable =
        with(tab.orCreateBadge) {
            horizontalOffset = -25
            verticalOffset = 25
            this
        }
}
