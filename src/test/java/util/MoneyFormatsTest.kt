/*
 * Checks the money helpers: NumberFormats.priceFormat, the parseNumber extension on nullable
 * strings, and the contract-keyed lookups of Balance and SubscriberFee. Koin is stopped after each
 * test.
 */
package util

import app.input.NumberFormats
import com.cyrafen.krona.domain.model.Balance
import com.cyrafen.krona.domain.model.SubscriberFee
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The money helpers the balance and payment screens rest on. */
@RunWith(RobolectricTestRunner::class)
class MoneyFormatsTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun priceFormatGroupsThousandsWithTwoDecimals() {
        // Thousands are grouped with spaces and the decimal separator is a comma, always with two
        // decimals.
        assertEquals("1 234 567,50", NumberFormats.priceFormat.format(1234567.5))
        assertEquals("0,00", NumberFormats.priceFormat.format(0))
        // -15.049 is rounded to two decimals as -15,05.
        assertEquals("-15,05", NumberFormats.priceFormat.format(-15.049))
    }

    @Test
    fun parseNumberReadsTypedAmounts() {
        assertEquals(1234.56, "1 234,56".parseNumber(), 0.0)
        // Repeated commas still read as one decimal separator, giving 1.5.
        assertEquals(1.5, "1,,5".parseNumber(), 0.0)
        // Text with no digits, and null, both read as 0.0 rather than failing.
        assertEquals(0.0, "руб".parseNumber(), 0.0)
        assertEquals(0.0, (null as String?).parseNumber(), 0.0)
    }

    @Test
    fun balanceAndFeeAreLookedUpByContract() {
        val balance = Balance(mapOf("A-1" to "-250.00"), emptyList())
        assertEquals("-250.00", balance.getBalanceValue("A-1"))
        // An unknown contract and a null Balance both give an empty string.
        assertEquals("", balance.getBalanceValue("B-2"))
        assertEquals("", (null as Balance?).getBalanceValue("A-1"))
        // The fee is returned as stored, as a string.
        assertEquals("900", SubscriberFee(mapOf("A-1" to "900")).getFeeValue("A-1"))
    }
}
