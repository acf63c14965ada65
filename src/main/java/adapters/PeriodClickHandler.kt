/*
 * Function object that forwards a chosen Period unchanged to holder.onPeriodClick.
 */
package adapters

import com.cyrafen.krona.domain.model.Period

class PeriodClickHandler(
    val holder: PeriodInfoViewHolder,
) : (Period) -> Unit {

    override fun invoke(period: Period) {
        holder.onPeriodClick(period)
    }
}
