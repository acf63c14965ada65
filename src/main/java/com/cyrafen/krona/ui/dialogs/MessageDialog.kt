/*
 * Shows a message passed in navigation arguments: a formatted date range, a title, an info text
 * with clickable links and an optional link button. Links in the text and the button both go
 * through one MessageLinkOpener. Any dismissal flags the ChatViewModel of the first fragment in
 * the parent fragment manager as dismissed.
 */
package com.cyrafen.krona.ui.dialogs

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.databinding.DialogMessageBinding
import ui.base.BindingDialogFragment as BindingDialog
import ui.dialogs.MessageDialogDismissAction
import ui.dialogs.MessageDialogLinkOpener as MessageLinkOpener
import chat.ChatViewModel as MessagesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import util.format
import util.formatRange
import util.UrlClickableSpan as MessageLinkSpan
import util.setVisible

class MessageDialog : BindingDialog<DialogMessageBinding>() {

    val args: MessageDialogArgs by navArgs()

    /**
     * Lazy, so the first fragment is looked up only on first use, at the latest on dismiss; an
     * empty fragment list makes fragments[0] throw.
     */
    private val viewModel: MessagesViewModel by lazy {
        parentFragmentManager.fragments[0].getViewModel<MessagesViewModel>()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs however the dialog closes, so the flag is set for the toolbar close
        // action and for every other way of dismissing.
        viewModel.isDismissed = true
        super.onDismiss(dialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMessageBinding {
        return DialogMessageBinding.inflate(inflater)
    }

    override fun initView(view: View) = binding.run {
        deltaToolbar.setOnCloseListener(MessageDialogDismissAction(this@MessageDialog))
        dateView.text = formatRange(
            args.date,
            3,
            6
        )
        titleMessageView.text = format(args.title)
        infoView.text = format(args.info)

        // Swap plain URL spans for spans that report clicks back to this dialog
        val onLinkClick = MessageLinkOpener(this@MessageDialog)
        // valueOf gives a mutable builder over the info text, so spans can be swapped before the
        // text is set back.
        val builder = SpannableStringBuilder.valueOf(infoView.text)
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
        for (span in spans) {
            // Start and end are read while the old span is still attached, since getSpanStart
            // would return -1 after removeSpan; a URLSpan over characters 10 to 25 gets its
            // replacement over 10 to 25.
            builder.setSpan(
                MessageLinkSpan(onLinkClick, span),
                builder.getSpanStart(span),
                builder.getSpanEnd(span),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.removeSpan(span)
        }
        infoView.text = builder
        Linkify.addLinks(infoView, Linkify.ALL)
        // Without LinkMovementMethod, taps on the spans would not reach their click handlers.
        infoView.movementMethod = LinkMovementMethod.getInstance()

        // An empty url leaves the button's visibility and listener as the layout defines them.
        if (args.url.isNotEmpty()) {
            urlButton.setVisible(true)
            urlButton.setOnClickListener { onLinkClick(args.url) }
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
