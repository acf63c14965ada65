package adapters

import app.ui.stopinfo.ChoiceClickListener
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.RegionsToConnect
import ui.base.BindingViewHolder
import util.isVisible

class RegionViewHolder(
    private val binding: ChoiceItemBinding,
    private val selectedRegion: String
) : BindingViewHolder<RegionsToConnect>(binding) {

    override fun bind(item: RegionsToConnect, selected: Boolean, listener: ((RegionsToConnect, Int, ChoiceItemBinding) -> Unit)?) {
        binding.textView.text = item.nameCity
        // The check mark shows only on the row whose city name exactly equals the selected region.
        binding.choiceView.isVisible = item.nameCity == selectedRegion
        binding.container.setOnClickListener(ChoiceClickListener(listener, item, this, 3))

    }

    companion object {
        const val viewType = 0
    }
}
