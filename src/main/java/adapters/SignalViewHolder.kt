package adapters

import app.viewbinding.SignalBinding
import com.cyrafen.krona.domain.model.Signal
import ui.base.BindingViewHolder

/** A received test signal: the tested zone's name and the time the signal came. */
class SignalViewHolder(private val binding: SignalBinding, private val ktsName: String) :
    BindingViewHolder<Signal, SignalBinding>(binding) {

    override fun bind(item: Signal, isNotLast: Boolean, bindAction: ((Signal, Int, SignalBinding) -> Unit)?) {
        binding.nameView.text = ktsName
        binding.dateView.text = item.datetime
        bindAction?.invoke(item, bindingAdapterPosition, binding)
    }
}
