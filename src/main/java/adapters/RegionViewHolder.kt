/*
 * Binds one region choice row: it shows the city name, shows a check image when the name equals
 * the region selected at construction, and sets a ChoiceClickListener on the container.
 */
package adapters

import app.ui.stopinfo.ChoiceClickListener
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.RegionsToConnect
import ui.base.BindingViewHolder
import androidx.core.view.isVisible

class RegionViewHolder(
    @JvmField val binding: ChoiceItemBinding,
    private val selectedRegion: String
) : BindingViewHolder<RegionsToConnect, ChoiceItemBinding>(binding) {

    override fun bind(item: RegionsToConnect, selected: Boolean, listener: ((RegionsToConnect, Int, ChoiceItemBinding) -> Unit)?) {
        binding.textView.text = item.nameCity
        // The comparison is exact, so any difference in case or spacing leaves the mark hidden.
        binding.imageView.isVisible = item.nameCity == selectedRegion
        binding.container.setOnClickListener(ChoiceClickListener(listener, item, this, 3))

    }

    companion object {
        const val viewType = 0
    }
}
