package adapters

import app.viewbinding.FaqItemBinding
import com.cyrafen.krona.domain.model.Faq
import ui.base.BindingViewHolder
import util.formatText
import util.setClickAction

class FaqViewHolder(
    private val binding: FaqItemBinding
) : BindingViewHolder<Faq>(binding) {

    override fun bind(item: Faq, selected: Boolean, listener: ((Faq, Int, FaqItemBinding) -> Unit)?) {
        binding.questionView.text = hg.r_2.C1(formatText(item.question))
        binding.answerView.text = hg.r_2.C1(formatText(item.answer))

        // The whole card reports clicks with the item and this binding.
        binding.faqLayout.setClickAction {
            listener?.invoke(item, e(), binding)
        }
    }

}
