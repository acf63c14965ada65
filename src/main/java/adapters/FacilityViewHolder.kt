/*
 * Shows one facility card with its name, address, agreement and code lines and status, checked
 * when its rid equals the selectedId fixed at construction. Taps on the card go to
 * FacilityItemClickListener.
 */
package adapters

import app.viewbinding.FacilityBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Facility
import ui.base.BindingViewHolder

/**
 * One facility of the facility dialog; the facility with [selectedId] is shown checked.
 */
class FacilityViewHolder(
    @JvmField val binding: FacilityBinding,
    private val selectedId: Int
) : BindingViewHolder<Facility, FacilityBinding>(binding) {

    override fun bind(item: Facility, isNotLast: Boolean, bindAction: ((Facility, Int, FacilityBinding) -> Unit)?) {
        with(binding) {
            facilityTitleView.text = item.name
            addressView.text = item.address
            agreementNumberView.text = context.getString(R.string.facility_agreement_number, item.agreementExtNumber)
            contractNumberView.text = context.getString(R.string.facility_code, item.uniqNumber)
            statusView.text = item.status
            // The check is recomputed on every bind, so a recycled card does not keep the checked
            // state of the facility it showed before.
            facilityCard.isChecked = item.rid == selectedId
            root.setOnClickListener(FacilityItemClickListener(binding, bindAction, item, this@FacilityViewHolder))
        }
    }
}
