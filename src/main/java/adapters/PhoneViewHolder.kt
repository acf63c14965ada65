package adapters

import app.viewbinding.ChoiceItemBinding
import app.ui.stopinfo.DelegatingClickListener
import com.cyrafen.krona.domain.model.Phone
import ui.base.BindingViewHolder
import util.setVisible

class PhoneViewHolder(val binding: ChoiceItemBinding) : BindingViewHolder<ChoiceItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val phone = data as Phone
        // The check mark is shown only for verified numbers.
        binding.choiceView.setVisible(phone.isVerified)
        binding.textView.text = phone.phone
        // Clicks pass the phone and this holder on to onSelected.
        binding.container.setOnClickListener(DelegatingClickListener(onSelected, phone, this, 4))
    }
}
