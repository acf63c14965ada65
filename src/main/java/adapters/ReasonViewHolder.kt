package adapters

import androidx.core.view.isVisible
import app.viewbinding.ReasonBinding
import com.cyrafen.krona.domain.model.Reason
import ui.base.BindingViewHolder

/**
 * One suspension reason; the check mark shows on the reason whose title was chosen before.
 */
class ReasonViewHolder(
    @JvmField val binding: ReasonBinding,
    private val selectedTitle: String
) : BindingViewHolder<Reason, ReasonBinding>(binding) {

    override fun bind(item: Reason, isNotLast: Boolean, listener: ((Reason, Int, ReasonBinding) -> Unit)?) {
        binding.reasonView.text = item.title
        binding.iconChoiceView.isVisible = item.title == selectedTitle
        binding.container.setOnClickListener(AccessClickListener(listener, item, this, 1))
    }

    companion object {
        const val viewType = 0
    }
}
