package adapters

import app.viewbinding.ActiveWidgetBinding
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.BindingViewHolder
import util.getDrawableCompat

/**
 * A widget the user keeps on the main screen: its icon and title, a delete button, and a handle
 * that starts dragging the row through [onItemDrag].
 */
class FacilityControlsViewHolder(
    @JvmField val binding: ActiveWidgetBinding,
    @JvmField val onItemDrag: (FacilityControlsViewHolder) -> Unit
) : BindingViewHolder<FacilityControls, ActiveWidgetBinding>(binding) {

    override fun bind(
        item: FacilityControls,
        isNotLast: Boolean,
        bindAction: ((FacilityControls, Int, ActiveWidgetBinding) -> Unit)?
    ) {
        binding.titleView.text = item.title
        binding.iconWidgetView.setImageDrawable(context.getDrawableCompat(item.iconResId))
        binding.deleteWidgetView.setOnClickListener(FacilityClickListener(bindAction, item, this, 0))
        binding.iconDragView.setOnTouchListener(FacilityTouchListener(this))
    }
}
