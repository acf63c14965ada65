package util

import android.content.res.Resources
import com.cyrafen.krona.domain.model.Balance
import com.cyrafen.krona.domain.model.SubscriberFee

internal fun Balance?.getBalanceValue(key: String): String {
    return this?.detailed?.get(key) ?: ""
}

/**
 * Whitespace is removed and each run of commas becomes one dot, so "1 234,56" gives 1234.56. Null
 * or unparsable input gives 0.0.
 */
internal fun String?.parseNumber(): Double {
    return (this
        ?.replace("\\s".toRegex(), "")
        ?.replace("[,]+".toRegex(), ".")
        ?.toDoubleOrNull()
        ?: 0.0)
}

internal fun String?.toDoubleValue(): Double = parseNumber()

internal fun SubscriberFee?.getFeeValue(key: String): String {
    return this?.detailed?.get(key) ?: ""
}

enum class Sign { Plus, Minus }

/**
 * Zero, negatives and NaN all map to Minus.
 */
internal fun Float.toSign(): Sign = if (this > 0) Sign.Plus else Sign.Minus

// Converts dp to pixels using the system display density
internal fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Int.toPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

// The same conversions, under the names the views call them by.
internal fun Int.dpToPx(): Int = toPx()

internal val Int.dpToPx: Int
    get() = toPx()

@JvmName("dpToPxOf")
internal fun dpToPx(dp: Int): Int = dp.toPx()

internal fun Int.pxFromDp(): Float = toPxFloat()

internal val Int.pxFromDp: Float
    get() = toPxFloat()

@JvmName("pxFromDpOf")
internal fun pxFromDp(dp: Int): Float = dp.toPxFloat()

internal fun Any.ignore() {
}

// Percentage of value within [start, end], limited to [lower, upper]
internal fun clampedPercent(value: Float, start: Float, end: Float, lower: Float, upper: Float): Float {
    val percent = (value - start) / (end - start) * 100
    // An out-of-range result becomes the bound it passed. A NaN from end == start is returned
    // unchanged because both comparisons are false.
    return if (percent < lower) lower else if (percent > upper) upper else percent
}

internal fun mapClamped(xValue: Float, fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float =
    clampedPercent(xValue, fromLow, fromHigh, toLow, toHigh)

internal fun Boolean?.orFalse(): Boolean = this ?: false

internal fun Boolean?.orTrue(): Boolean = this ?: true

internal val Boolean?.isTrue: Boolean
    get() = this == true

internal fun Double?.orZero(): Double = this ?: 0.0

internal fun Int?.orZero(): Int = this ?: 0

internal fun Long?.orZero(): Long = this ?: 0L

/**
 * An amount as the app shows money: grouped, two decimals, e.g. "-1234.5" gives "-1 234,50".
 */
internal fun String?.formatAmount(): String = app.input.NumberFormats.priceFormat.format(parseNumber())
