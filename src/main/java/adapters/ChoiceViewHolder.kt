package adapters

import app.options.ChoiceOption
import app.ui.stopinfo.DelegatingClickListener
import app.viewbinding.ChoiceItemBinding
import ui.base.BindingViewHolder
import util.setVisible

class ChoiceViewHolder(val binding: ChoiceItemBinding, val selectedValue: String) : BindingViewHolder<ChoiceItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val option = data as ChoiceOption
        // The valueRes string is resolved in the current locale before it is compared, so
        // selectedValue must be in that resolved form.
        binding.choiceView.setVisible(context.getString(option.valueRes) == selectedValue)

        binding.textView.text = context.getString(option.labelRes)
        binding.container.setOnClickListener(DelegatingClickListener(onSelected, option, this, 3))
    }
}
