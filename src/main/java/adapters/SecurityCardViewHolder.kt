package adapters

import app.viewbinding.SecurityCardBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.SecurityInterface
import ui.base.BindingViewHolder

/**
 * One card of the security-interface choice: a preview of the buttons (isEnabled) or the swipes
 * interface in the app's theme, checked when it is the chosen one (isLocked).
 */
class SecurityCardViewHolder(
    val item: SecurityCardBinding,
    private val isDarkMode: Boolean
) : BindingViewHolder<SecurityInterface, SecurityCardBinding>(item) {

    override fun bind(
        item: SecurityInterface,
        isNotLast: Boolean,
        bindAction: ((t: SecurityInterface, position: Int, binding: SecurityCardBinding) -> Unit)?
    ) {
        this.item.previewView.setImageResource(
            when {
                item.isEnabled && isDarkMode -> R.drawable.security_buttons_dark
                item.isEnabled -> R.drawable.security_buttons_light
                isDarkMode -> R.drawable.security_swipes_dark
                else -> R.drawable.security_swipes_light
            }
        )
        this.item.choiceCard.isChecked = item.isLocked
        bindAction?.invoke(item, bindingAdapterPosition, this.item)
    }
}
