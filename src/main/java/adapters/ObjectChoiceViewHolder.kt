/*
 * Binds an ObjectChoice card: it shows the name, shows the icon when the item equals the selection
 * given at construction, and reports taps to the adapter callback.
 */
package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.domain.model.ObjectChoice
import util.setVisible
import app.viewbinding.ChoiceItemBinding

/** Простая карточка выбора объекта — отображает название и иконку активного состояния. */
class ObjectChoiceViewHolder(
    val binding: ChoiceItemBinding,
    val selectedChoice: ObjectChoice?,
) : BindingViewHolder<ObjectChoice, ChoiceItemBinding>(binding) {

    override fun bind(item: ObjectChoice, isLast: Boolean, callback: ((ObjectChoice, Int, ChoiceItemBinding) -> Unit)?) {
        with(binding) {
            textView.text = item.name
            // The check uses equality against the selectedChoice passed to the constructor; when
            // that is null, no item shows the icon.
            imageView.setVisible(item == selectedChoice)
            container.setOnClickListener {
                // The position is read at tap time, and a null callback leaves the tap without
                // effect.
                callback?.invoke(item, bindingAdapterPosition, binding)
            }
        }
    }
}
