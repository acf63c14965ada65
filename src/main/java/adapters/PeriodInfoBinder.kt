/*
 * Factory that builds a PeriodViewHolder for each PeriodItemBinding and routes its four callbacks
 * back to one PeriodInfoViewHolder.
 */
package adapters

import app.viewbinding.PeriodItemBinding

/** Создаёт PeriodViewHolder для элементов списка периодов. */
class PeriodInfoBinder(
    val holder: PeriodInfoViewHolder,
) : (PeriodItemBinding) -> PeriodViewHolder {

    /**
     * Pick, schedule change and selection go through handler objects, while onUnfreeze receives
     * holder.onReload itself.
     */
    override fun invoke(binding: PeriodItemBinding): PeriodViewHolder =
        PeriodViewHolder(
            binding = binding,
            onDateRangeClick = PeriodPickHandler(holder),
            onUnfreeze = holder.onReload,
            onScheduleChange = InfoActionHandler(holder),
            onPeriodSelected = PeriodClickHandler(holder),
        )
}
