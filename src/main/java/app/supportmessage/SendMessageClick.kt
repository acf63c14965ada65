/*
 * Collects the support form's state when send is tapped and submits it through the repository in a
 * view-model coroutine, posting a boolean result to sendResultEvent. Every value is read at click
 * time, before the coroutine starts, and each optional one becomes null when its condition fails.
 */
package app.supportmessage

import android.view.View
import com.cyrafen.krona.databinding.FragmentSupportMessageBinding as SupportMessageBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment
import util.getAppInfo
import util.toBooleanOrFalse

class SendMessageClick(
    private val fragment: SupportMessageFragment,
    private val binding: SupportMessageBinding
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val viewModel = fragment.viewModel

        // Ids of 0 or below, including the -1 set by resetSelection, are sent as null.
        val objId = if (viewModel.selectedId > 0) {
            viewModel.selectedId
        } else {
            null
        }

        // A checked admin box sends 1, and an unchecked one sends null.
        val attachmentId = if (binding.adminCheck.isChecked) 1 else null

        // The session id is sent only when the adapter already shows items. A null or empty list
        // sends null.
        val sessionId = if (fragment.adapter.displayItems.isNullOrEmpty().not()) {
            viewModel.sessionId
        } else {
            null
        }

        if (binding.adminCheck.isChecked) {
            fragment.requireContext()
                .getString(R.string.analytics_action_write_to_support_with_admin_check)
        } else if (binding.adminCheck.isChecked.not()) {
            fragment.requireContext().getString(R.string.analytics_action_write_to_support)
        }

        // Takes the key at position selectedCategoryId in the theme map's iteration order and
        // parses it as an Int. A position of -1, a position past the end, or a non-numeric key
        // gives null. For example, keys "4" and "9" with position 1 give 9.
        val themeId = viewModel.repository.theme.keys.elementAtOrNull(viewModel.repository.selectedCategoryId)?.toIntOrNull()
        val messageText = binding.emailInputText.text.toString()
        val appInfo = fragment.requireContext().getAppInfo()

        with(viewModel) {
            launch {
                viewModel.setLoading(true)
                val successResult = viewModel.repository.sendMessage(
                    problem = themeId,
                    cityId = objId,
                    email = sessionId,
                    regionId = attachmentId,
                    phone = appInfo,
                    fullName = messageText
                )
                viewModel.sendResultEvent.value = successResult.toBooleanOrFalse()
                viewModel.setLoading(false)
            }
        }
    }
}
