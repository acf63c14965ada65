/*
 * Item callback for the pay list that ignores the Pay and its binding and passes only the clicked
 * position to PayFragment.selectPay.
 */
package app.pay

import app.viewbinding.PayItemBinding
import com.cyrafen.krona.domain.model.Pay
import com.cyrafen.krona.ui.fragments.pay.PayFragment
import kotlin.jvm.internal.Lambda

class PayItemSelectHandler(
    private val fragment: PayFragment
) : Lambda<Unit>(3), Function3<Pay, Int, PayItemBinding, Unit> {
    override fun invoke(
        p1: Pay,
        p2: Int,
        p3: PayItemBinding
    ) {
        PayFragment.selectPay(fragment, p2)
    }
}
