/*
 * Binds an integer to a priority row, marks the row whose value equals the selected value, and
 * passes taps to IndexClickListener.
 */
package adapters

import databinding.PriorityBinding
import ui.base.BindingViewHolder
import util.setVisible

class NumberViewHolder(val binding: PriorityBinding, val selectedValue: Int) : BindingViewHolder<Int, PriorityBinding>(binding) {
    override fun bind(data: Int, isLast: Boolean, onSelected: ((Int, Int, PriorityBinding) -> Unit)?) {
        val value = (data as Number).toInt()
        binding.chosenView.setVisible(selectedValue == value)
        binding.valueView.text = "$value"
        // Separator visibility follows isLast as it is passed, so the separator shows only when
        // the flag is true.
        binding.separator.setVisible(isLast)
        binding.container.setOnClickListener(IndexClickListener(onSelected, value, this))
    }
}
