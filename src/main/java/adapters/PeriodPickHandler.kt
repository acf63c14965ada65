/*
 * Function object that forwards date and pk unchanged to holder.onPeriodPick.
 */
package adapters

class PeriodPickHandler(
    val holder: PeriodInfoViewHolder,
) : (String, String) -> Unit {

    override fun invoke(date: String, pk: String) {
        holder.onPeriodPick(date, pk)
    }
}
