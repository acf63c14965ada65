/*
 * Binds one Faq row with formatted, trimmed question and answer text, and forwards layout taps to
 * the listener.
 */
package adapters

import app.viewbinding.FaqItemBinding
import com.cyrafen.krona.domain.model.Faq
import ui.base.BindingViewHolder
import util.formatText
import util.setClickAction

class FaqViewHolder(
    private val binding: FaqItemBinding
) : BindingViewHolder<Faq, FaqItemBinding>(binding) {

    override fun bind(item: Faq, selected: Boolean, listener: ((Faq, Int, FaqItemBinding) -> Unit)?) {
        binding.questionView.text = formatText(item.question).trim()
        binding.answerView.text = formatText(item.answer).trim()

        binding.faqLayout.setClickAction {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so it
            // reflects any later moves.
            listener?.invoke(item, bindingAdapterPosition, binding)
        }
    }

}
