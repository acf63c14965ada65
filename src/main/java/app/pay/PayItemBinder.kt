/*
 * Inflates the item_pay row without attaching it to the parent and wraps it in a PayItemBinding.
 * The binding holds the root FrameLayout, the amount and theme text views, and the root view
 * passed a second time.
 */
package app.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.PayItemBinding
import com.cyrafen.krona.R
import kotlin.jvm.internal.Lambda

object PayItemBinder : Lambda<PayItemBinding>(2), Function2<LayoutInflater, ViewGroup, PayItemBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup
    ): PayItemBinding {
        val inflate = p1.inflate(R.layout.item_pay, p2, false)
        // Each required child is found by id, and a missing one throws NullPointerException whose
        // message ends with that view's resource name.
        return PayItemBinding(inflate as FrameLayout, ViewBindings.findChildViewById<TextView>(inflate, R.id.amountView) ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources()
            .getResourceName(
                R.id.amountView
            ))), inflate, ViewBindings.findChildViewById<TextView>(inflate, R.id.themeOfAppealView) ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources()
            .getResourceName(
                R.id.themeOfAppealView
            ))))
    }
}
