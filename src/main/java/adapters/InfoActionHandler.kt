/*
 * Forwards code, message, info and pk unchanged, in the same order, to holder.onInfoAction.
 */
package adapters

class InfoActionHandler(
    val holder: PeriodInfoViewHolder,
) : (String?, String?, String, String) -> Unit {

    override fun invoke(code: String?, message: String?, info: String, pk: String) {
        holder.onInfoAction(code, message, info, pk)
    }
}
