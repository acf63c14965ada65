/*
 * Holds one shared price format: comma decimal separator, space grouping and always two decimals,
 * so 1234567.5 prints as "1 234 567,50".
 */
package app.input

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormats {

    val priceFormat: DecimalFormat


    init {
        val locale = Locale.getDefault()
        val symbols = DecimalFormatSymbols(locale)
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        DecimalFormat("###,###,##0.##", symbols)
        priceFormat = DecimalFormat("###,###,##0.00", symbols)
    }
}
