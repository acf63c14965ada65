package adapters

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.cyrafen.krona.R

/**
 * Direction of a history entry: money coming in or a charge, with its amount colour and its default
 * status text.
 */
enum class PaymentType(@ColorRes val colorResId: Int, @StringRes val textResId: Int) {
    ADDING_NOTE(R.color.green, R.string.history_refill),
    PAYMENT(R.color.textColorPrimaryLight, R.string.history_withdraw)
}
