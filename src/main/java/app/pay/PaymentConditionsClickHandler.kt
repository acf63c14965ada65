/*
 * Click handler that logs the payment conditions screen to analytics and then opens the
 * autopayment terms PDF through the fragment's browser helper.
 */
package app.pay

import android.view.View
import util.trackScreen
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.pay.PayFragment
import kotlin.jvm.internal.Lambda

class PaymentConditionsClickHandler(
    private val fragment: PayFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.trackScreen(R.string.analytics_screen_payment_conditions)
        fragment.openBrowser("https://portal.example/static/docs/autopayment.pdf")
    }
}
