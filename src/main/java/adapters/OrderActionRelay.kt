/*
 * Function object that calls holder.onAction, with no arguments, each time it is invoked.
 */
package adapters

class OrderActionRelay(
    val holder: OrderListViewHolder,
) : () -> Unit {

    override fun invoke() {
        holder.onAction()
    }
}
