package adapters

import app.viewbinding.CardFrameBinding
import ui.base.BindingViewHolder
import util.setOnClick

/**
 * A one-card banner row; a click on the card reports the tag "addContract".
 */
class ButtonViewHolder(
    val binding: CardFrameBinding,
    val onButtonClick: (Unit, String) -> Unit
) : BindingViewHolder<Unit, CardFrameBinding>(binding) {
    override fun bind(item: Unit, isNotLast: Boolean, bindAction: ((Unit, Int, CardFrameBinding) -> Unit)?) {
        binding.cardView.setOnClick { onButtonClick(item, "addContract") }
    }
}
