/*
 * Binds one facility-control tile: visibility from enabled, icon, title, and a card click that
 * reports the item, its adapter position and the binding to onClick. The FacilityControls subtype
 * decides how the info line is filled, colored and shown and how the icon is tinted. Every branch
 * sets all four, so a recycled tile carries nothing over from its previous item.
 */
package adapters

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.viewbinding.FacilityItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.BindingViewHolder
import util.setOnClick
import util.setVisible
import util.getColorCompat
import util.getDrawableCompat
import util.resolveThemeColor
import util.toDoubleOrZero

class FacilityControlsViewHolder2(val binding: FacilityItemBinding) : BindingViewHolder<FacilityControls, FacilityItemBinding>(binding) {

    override fun bind(data: FacilityControls, isKTS: Boolean, onClick: ((FacilityControls, Int, FacilityItemBinding) -> Unit)?) {
        with(binding) {
            widgetCard.setVisible(data.enabled)
            iconView.setImageDrawable(context.getDrawableCompat(data.iconResId))
            // The position is read when the card is tapped, not when it is bound, so it stays
            // current after items move.
            widgetCard.setOnClick { onClick?.invoke(data, bindingAdapterPosition, binding) }
            titleView.text = data.title
            if (data is FacilityControls.ControlAlarm) {
                itemInfoView.text = data.info
                // A null alarmOn counts as off and gets the theme icon color.
                if (data.alarmOn == true)
                    iconView.setColorFilter(
                        context.getColorCompat(R.color.colorPrimary
                        )
                    )
                else iconView.setColorFilter(context.resolveThemeColor(R.attr.securityStateIcon))
                itemInfoView.setTextColor(context.getColorCompat(R.color.textColorSecondaryLight))
                itemInfoView.isVisible = true
            } else if (data is FacilityControls.ControlKts) {
                val ktsCount = data.ktsList.size
                // The count is both the plural selector and the inserted number: 3 entries pick
                // the plural form for 3 and print 3.
                itemInfoView.text = context.resources.getQuantityString(
                    R.plurals.kts_count, ktsCount, ktsCount
                )
                itemInfoView.isVisible = true
                itemInfoView.setTextColor(context.getColorCompat(R.color.textColorSecondaryLight))
                iconView.setColorFilter(context.resolveThemeColor(R.attr.securityStateIcon))
            } else if (data is FacilityControls.ControlVideo) {
                val cameraCount = data.cameraIds.size
                itemInfoView.text = context.resources.getQuantityString(
                    R.plurals.camera_count, cameraCount, cameraCount
                )
                iconView.setColorFilter(context.resolveThemeColor(R.attr.securityStateIcon))
                // isInvisible keeps the line's space in the layout; with zero cameras the text is
                // hidden but the tile keeps its height.
                itemInfoView.isInvisible = cameraCount <= DEFAULT_INDEX
                itemInfoView.setTextColor(context.getColorCompat(R.color.textColorSecondaryLight))
            } else if (data is FacilityControls.Balance) {
                itemInfoView.text =
                    context.getString(R.string.negative_balance_sum_of_debt, data.info)
                iconView.setColorFilter(context.resolveThemeColor(R.attr.securityStateIcon))
                // Only a parsed value below zero counts as debt: "-250" shows red, while "0" or
                // "100" keeps the secondary color.
                val isDebt = data.info.toDoubleOrZero() < 0
                if (isDebt) {
                    itemInfoView.setTextColor(context.getColorCompat(R.color.redButtonColor))
                } else {
                    itemInfoView.setTextColor(
                        context.getColorCompat(R.color.textColorSecondaryLight)
                    )
                }
                itemInfoView.isVisible = true
            } else {
                // Any other subtype shows its info text as given.
                itemInfoView.text = data.info
                itemInfoView.setTextColor(context.getColorCompat(R.color.textColorSecondaryLight))
                iconView.setColorFilter(context.resolveThemeColor(R.attr.securityStateIcon))
                itemInfoView.isVisible = true
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
