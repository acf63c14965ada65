/*
 * Binds a phone number to a choice row, shows the check image only for verified numbers, and
 * passes row taps to DelegatingClickListener.
 */
package adapters

import app.ui.stopinfo.DelegatingClickListener
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.Phone
import ui.base.BindingViewHolder
import util.setVisible

class PhoneViewHolder(val binding: ChoiceItemBinding) : BindingViewHolder<Phone, ChoiceItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Phone, isLast: Boolean, onSelected: ((Phone, Int, ChoiceItemBinding) -> Unit)?) {
        val phone = data
        // In this row the check mark means the number is verified, not that it is the current
        // selection.
        binding.imageView.setVisible(phone.isVerified)
        binding.textView.text = phone.phone
        binding.container.setOnClickListener(DelegatingClickListener(onSelected, phone, this, 4))
    }
}
