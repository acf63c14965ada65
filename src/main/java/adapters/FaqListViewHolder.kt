/*
 * Binds a whole Faq list into a nested RecyclerView, where a tap on any inner item calls the
 * onFaqClick callback given at construction.
 */
package adapters

import app.viewbinding.ListItemBinding
import com.cyrafen.krona.domain.model.Faq
import ui.base.BindingViewHolder
import ui.base.GenericBindingAdapter

class FaqListViewHolder(
    private val binding: ListItemBinding,
    private val onFaqClick: (Faq) -> Unit
) : BindingViewHolder<List<Faq>, ListItemBinding>(binding) {

    override fun bind(item: List<Faq>, selected: Boolean, listener: ((List<Faq>, Int, ListItemBinding) -> Unit)?) {
        // Настраиваем RecyclerView для списка FAQ
        binding.list.apply {
            // A new adapter is built and filled with submitList on every bind; the inner row's
            // position and binding are ignored.
            adapter = GenericBindingAdapter(
                bindingInflater = FaqItemBinderFactory,
                holderFactory = FaqViewHolderFactory,
                bindAction = { faq, _, _ ->
                    onFaqClick(faq)
                }
            ).also { it.submitList(item) }
        }
    }
}
