/*
 * Adapter holder factory that wraps an already inflated PayItemBinding in a PayViewHolder.
 */
package app.pay

import adapters.PayViewHolder
import app.viewbinding.PayItemBinding
import kotlin.jvm.internal.Lambda

object PayItemHolderCreator : Lambda<PayViewHolder>(1), Function1<PayItemBinding, PayViewHolder> {
    override fun invoke(p1: PayItemBinding): PayViewHolder {
        return PayViewHolder(p1)
    }
}
