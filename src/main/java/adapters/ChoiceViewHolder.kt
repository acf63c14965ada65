/*
 * Binds one time option to a choice row, and marks the row checked when the option's resolved
 * value string equals the selected value given at construction.
 */
package adapters

import com.cyrafen.krona.time.LocalTimeItem as ChoiceOption
import app.ui.stopinfo.DelegatingClickListener
import app.viewbinding.ChoiceItemBinding
import ui.base.BindingViewHolder
import util.setVisible

class ChoiceViewHolder(@JvmField val binding: ChoiceItemBinding, val selectedValue: String) : BindingViewHolder<ChoiceOption, ChoiceItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: ChoiceOption, isLast: Boolean, onSelected: ((ChoiceOption, Int, ChoiceItemBinding) -> Unit)?) {
        val option = data
        // This compares resolved strings, not resource ids, so the check depends only on the text
        // each id resolves to.
        binding.imageView.setVisible(context.getString(option.valueRes) == selectedValue)

        binding.textView.text = context.getString(option.labelRes)
        binding.container.setOnClickListener(DelegatingClickListener(onSelected, option, this, 3))
    }
}
