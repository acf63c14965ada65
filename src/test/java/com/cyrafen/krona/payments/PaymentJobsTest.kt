package com.cyrafen.krona.payments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.fragments.payment.PaymentFragment
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendState
import ui.dialogs.ErrorDialog
import ui.dialogs.OrderStatusDialog
import ui.dialogs.StatusAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.job

/**
 * Contracts, payments, history and acts (J058-J064), the Google Pay result (J007), the in-app web page (J009) and
 * the result popups (J011), from the app's start against the back end's stand-in. Customer ivanov@mail.example has
 * agreement 10020000002 with two contracts: 10020000002 (balance 1520.50) and 10020000012 (-1250.50, auto-pay on).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest : AuthFlow() {

    @Before
    fun paymentSite() {
        System.setProperty("krona.paymentUrl", backend.url("/"))
    }

    @After
    fun unpaid() {
        System.clearProperty("krona.paymentUrl")
        PaymentsClient.paidToken = null
    }

    private fun digits(text: CharSequence?) = text.toString().replace(Regex("\\s"), "")

    /** The list's rows from the first to the last, scrolling each into view as a user does. */
    private fun rows(listId: Int): List<View> {
        val list = view<RecyclerView>(listId)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            settle { true }
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    private fun contractRow(ext: String): View {
        // The list's pages load in the screen's view model (a second page is asked for when the list is laid out before the
        // first arrives). A page that lands after the row is found lays the list out again and drops a tap on the row,
        // so rows are read once those loads are done, as a user taps a list that has finished loading.
        val loads = FragmentManager.findFragment<PaymentFragment>(screen).viewModel.viewModelScope.coroutineContext.job
        settle { loads.children.none { it.isActive } }
        val shows = { row: View -> row.findViewById<TextView>(R.id.contractView)?.text?.contains(ext) == true }
        settle { rows(R.id.contractsList).any(shows) }
        return rows(R.id.contractsList).first(shows)
    }

    private fun balanceOf(ext: String) = digits(contractRow(ext).findViewById<TextView>(R.id.balanceButton).text)

    private fun openPayments() {
        signInToMain()
        openPaymentTab()
    }

    private fun openPaymentTab() {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.paymentFragment
        waitFor(R.id.paymentFragment)
    }

    private fun tap(row: View, id: Int) {
        touch(row.findViewById<View>(id))
    }

    /** The dialog destination on top: its own view (screen gives the fragment under it). */
    private fun dialogView(): View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    /** Contract's balance button, then the [method] (card, SBP, Google Pay) in the payment-method sheet: the pay screen. */
    private fun openPayScreen(ext: String, method: Int = R.id.cardButton) {
        tap(contractRow(ext), R.id.balanceButton)
        waitFor(R.id.paymentMethodDialog)
        settle { dialogView().findViewById<View>(method).visibility == View.VISIBLE }
        touch(dialogView().findViewById<View>(method))
        waitFor(R.id.payFragment)
    }

    private fun contract(ext: String): JsonObject = backend.state.section("paymentContracts").asJsonObject
        .entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.first { it["ext_number"].asString == ext }

    /** The stand-in's own record of the contract (contract() reads a copy), to change what the server answers next. */
    private fun storedContract(ext: String): JsonObject =
        (BackendState::class.java.getDeclaredField("data").apply { isAccessible = true }.get(backend.state) as JsonObject)
            .getAsJsonObject("paymentContracts").entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .first { it["ext_number"].asString == ext }

    private fun payments(ext: String) = backend.state.section("paymentHistory").asJsonArray
        .map { it.asJsonObject }.filter { it["ext_number"].asString == ext }

    /** What the app last opened in the browser. */
    private fun browsed(): String {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    /** The customer pays on the bank's page in the browser the app opened. */
    private fun payOnBankPage(page: String, card: String = "4276 1600 0000 4821") {
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        OkHttpClient().newCall(Request.Builder().url(backend.url(action)).post(FormBody.Builder().add("card", card).build()).build())
            .execute().use { assertEquals(200, it.code) }
    }

    private fun historyRows(): List<View> = rows(R.id.historyList)

    private fun historyRow(position: Int): View {
        val list = view<RecyclerView>(R.id.historyList)
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Each row's amount, read as the row is scrolled into view (rows off screen are reused for others). */
    private fun historyAmounts() = (0 until (view<RecyclerView>(R.id.historyList).adapter?.itemCount ?: 0))
        .map { digits(historyRow(it).findViewById<TextView>(R.id.amountView).text) }

    private fun openHistory(ext: String) {
        tap(contractRow(ext), R.id.historyButton)
        waitFor(R.id.paymentHistoryFragment)
        settle { (view<RecyclerView>(R.id.historyList).adapter?.itemCount ?: 0) > 0 }
    }

    private fun <D : Dialog> shown(type: Class<D>): D {
        settle { ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing } }
        return type.cast(ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing })!!
    }

    private fun Dialog.title() = findViewById<TextView>(R.id.dialogSuccessTitle)!!.text.toString()

    private fun pickDate(dialog: DatePickerDialog, date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        touch(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE))
    }

    private fun latestDatePicker(): DatePickerDialog = ShadowDialog.getLatestDialog() as DatePickerDialog

    private fun day(text: String) = SimpleDateFormat("yyyy-MM-dd").parse(text)!!

    @Test
    fun J058_contractsShowTheirBalancesAndFees() {
        openPayments()
        assertEquals("Баланс1520,50₽", balanceOf("10020000002"))
        assertEquals("Баланс-1250,50₽", balanceOf("10020000012"))
        assertEquals("Абонентскаяплата950,00₽", digits(contractRow("10020000002").findViewById<TextView>(R.id.feeView).text))
        assertEquals("Иванов Иван Петрович", contractRow("10020000012").findViewById<TextView>(R.id.companyNameView).text.toString())
    }

    @Test
    fun J059_eachMethodOpensThePayScreenWithItsSource() {
        openPayments()
        openPayScreen("10020000012")
        assertEquals("1250,50", digits(text(R.id.amountInput)))
        // The card's auto-pay is on for this contract: shown checked, and not to be switched here.
        assertTrue(view<CheckBox>(R.id.autoPayCheckBox).isChecked)
        assertFalse(view<CheckBox>(R.id.autoPayCheckBox).isEnabled)
        click(R.id.backButton)
        waitFor(R.id.paymentFragment)

        // SBP: its own auto-pay (off here), which the customer may switch on; the debt goes through the bank's SBP page.
        openPayScreen("10020000012", R.id.sbpButton)
        assertEquals("1250,50", digits(text(R.id.amountInput)))
        assertFalse(view<CheckBox>(R.id.autoPayCheckBox).isChecked)
        assertTrue(view<CheckBox>(R.id.autoPayCheckBox).isEnabled)
        click(R.id.nextButton)
        waitFor(R.id.paymentFragment)
        payOnBankPage(browsed())
        assertEquals("0.00", contract("10020000012")["balance"].asString)
        assertEquals("Оплата через СБП", payments("10020000012").last()["pdesc"].asString)
    }

    @Test
    fun J060_payByCardWithAutoPayRaisesTheBalance() {
        openPayments()
        openPayScreen("10020000002")
        type(R.id.amountInput, "2000")
        click(R.id.autoPayCheckBox)
        click(R.id.nextButton)
        // The form goes to the payment site, which sends the browser on to the bank's page; the screen closes.
        waitFor(R.id.paymentFragment)
        val page = browsed()
        assertTrue(page, page.startsWith(backend.url("/bank/")))
        payOnBankPage(page)

        assertEquals("3520.50", contract("10020000002")["balance"].asString)
        assertTrue(contract("10020000002")["pay_info"].asJsonObject["autopay"].asJsonObject["enabled"].asBoolean)
        // The next visit of the tab shows the new balance.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mainFragment
        waitFor(R.id.mainFragment)
        openPaymentTab()
        assertEquals("Баланс3520,50₽", balanceOf("10020000002"))
    }

    @Test
    fun J007_googlePayUnpaidPaysNothing() {
        openPayments()
        openPayScreen("10020000012", R.id.googlePayButton)
        // Google Pay has no auto-pay here.
        assertFalse(view<CheckBox>(R.id.autoPayCheckBox).isChecked)
        assertFalse(view<CheckBox>(R.id.autoPayCheckBox).isEnabled)
        click(R.id.nextButton)
        // The stand-in answers unpaid: the activity gets RESULT_CANCELED, processPayment(null); the screen stays, ready again.
        settle { view<View>(R.id.nextButton).isClickable }
        assertScreen(R.id.payFragment)
        assertEquals(2, payments("10020000012").size)
        assertEquals("-1250.50", contract("10020000012")["balance"].asString)
    }

    @Test
    fun J007_googlePayPaidPaysTheDebt() {
        openPayments()
        openPayScreen("10020000012", R.id.googlePayButton)
        PaymentsClient.paidToken = "gpay-token-4821"
        click(R.id.nextButton)
        // onActivityResult(991) -> processPayment(token) -> the pay screen posts the token to the payment site.
        waitFor(R.id.paymentFragment)
        assertTrue(browsed().startsWith(backend.url("/bank/")))
        assertEquals("0.00", contract("10020000012")["balance"].asString)
        assertEquals("Оплата Google Pay", payments("10020000012").last()["pdesc"].asString)
        assertEquals("1250.50", payments("10020000012").last()["pamount"].asString)
    }

    @Test
    fun J061_paymentHistoryListsTheCustomersPayments() {
        openPayments()
        openHistory("10020000002")
        assertEquals("История платежей", text(R.id.titleView))
        // A page at a time: scrolling to the end of the first page brings the next.
        val list = view<RecyclerView>(R.id.historyList)
        settle { list.adapter!!.itemCount == 20 }
        list.scrollBy(0, 100_000)
        settle { list.adapter!!.itemCount == 21 }
        // Newest first: every payment the stand-in holds for the customer's contracts since January 1st of last year.
        val held = backend.state.section("paymentHistory").asJsonArray.map { it.asJsonObject }
            .filter { it["ext_number"].asString in setOf("10020000002", "10020000012") && it["pdate"].asString >= "${Calendar.getInstance().get(Calendar.YEAR) - 1}-01-01" }
            .sortedByDescending { it["pdate"].asString }
            .map { it["pamount"].asString.let { a -> (if (a.startsWith("-")) a else "+$a").replace('.', ',') + "₽" } }
        assertEquals(held, historyAmounts())
        assertEquals("Абонентская плата за декабрь", historyRow(1).findViewById<TextView>(R.id.stateView).text.toString())
    }

    @Test
    fun J062_filterTheHistoryByDates() {
        openPayments()
        openHistory("10020000002")
        click(R.id.filterButton)
        waitFor(R.id.filterHistoryFragment)
        click(R.id.startLayout)
        pickDate(latestDatePicker(), day("2026-11-01"))
        click(R.id.applyButton)
        waitFor(R.id.paymentHistoryFragment)
        settle { historyRows().size == 4 }
        assertEquals(listOf("+850,00₽", "-850,00₽", "+1200,00₽", "-850,00₽"), historyAmounts())
        assertEquals(View.VISIBLE, view<View>(R.id.selectedFilterButton).visibility)
    }

    @Test
    fun J063_disableAutoPayFromTheHistory() {
        openPayments()
        openHistory("10020000012")
        val first = historyRow(0)
        settle { first.findViewById<View>(R.id.contractCard).visibility == View.VISIBLE }
        tap(first, R.id.disableButton)
        settle { !contract("10020000012")["pay_info"].asJsonObject["autopay"].asJsonObject["enabled"].asBoolean }
        settle { historyRow(0).findViewById<View>(R.id.contractCard).visibility != View.VISIBLE }
        // Shown off on the next visit too.
        click(R.id.backButton)
        waitFor(R.id.paymentFragment)
        openHistory("10020000012")
        settle { true }
        assertTrue(historyRow(0).findViewById<View>(R.id.contractCard).visibility != View.VISIBLE)
    }

    @Test
    fun autoPayCardNumberWithTrailingSpace() {
        // The server gives the auto-pay card's number with a space after it.
        storedContract("10020000012")["pay_info"].asJsonObject["autopay"].asJsonObject.addProperty("cardnum", "**** **** **** 4821 ")
        openPayments()
        openHistory("10020000012")
        // The first row shows the card, its last digits masked as usual.
        val first = historyRow(0)
        settle { first.findViewById<View>(R.id.contractCard).visibility == View.VISIBLE }
        assertEquals("****4821", first.findViewById<TextView>(R.id.contractNumber).text.toString())
    }

    @Test
    fun J064_requestAReconciliationAct() {
        openPayments()
        tap(contractRow("10020000002"), R.id.requestPaymentButton)
        waitFor(R.id.spinnerDatePickerDialog)
        val now = Calendar.getInstance()
        dialogView().findViewById<DatePicker>(R.id.paymentDatePicker).updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1)
        touch(dialogView().findViewById<View>(R.id.requestButton))
        val done = shown(OrderStatusDialog::class.java)
        assertEquals("Акт сверки отправлен на вашу почту", done.title())
        waitFor(R.id.paymentFragment)
        val act = backend.state.section("paymentActs").asJsonArray.single().asJsonObject
        assertEquals("10020000002", act["ext_number"].asString)
        assertEquals(SimpleDateFormat("MM.yyyy").format(Date()), act["period"].asString)
        assertEquals("ivanov@mail.example", act["email"].asString)
    }

    @Test
    fun J011_successAndErrorPopups() {
        openPayments()
        // A sent act from a history row: success.
        openHistory("10020000002")
        tap(historyRow(2), R.id.sendActLayout)
        assertEquals("Акт отправлен", shown(StatusAlertDialog::class.java).title())
        assertEquals("D-0119", backend.state.section("paymentActs").asJsonArray.single().asJsonObject["pdocno"].asString)
        touch(shown(StatusAlertDialog::class.java).findViewById<View>(R.id.okButton)!!)
        // The same act again: the server's queue fails it, an error the user closes.
        tap(historyRow(2), R.id.sendActLayout)
        val failed = shown(ErrorDialog::class.java)
        assertEquals("Ошибка", failed.title())
        assertEquals(1, backend.state.section("paymentActs").asJsonArray.size())
        touch(failed.findViewById<View>(R.id.okButton)!!)
        assertFalse(failed.isShowing)

        // An act for a month that hasn't come yet: the server's queue fails it, an error.
        click(R.id.backButton)
        waitFor(R.id.paymentFragment)
        tap(contractRow("10020000002"), R.id.requestPaymentButton)
        waitFor(R.id.spinnerDatePickerDialog)
        val picker = dialogView().findViewById<DatePicker>(R.id.paymentDatePicker)
        val later = Calendar.getInstance().apply { add(Calendar.MONTH, 2) }
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), 1)
        touch(dialogView().findViewById<View>(R.id.requestButton))
        assertEquals("Ошибка", shown(ErrorDialog::class.java).title())
        assertEquals(1, backend.state.section("paymentActs").asJsonArray.size())
    }

    @Test
    fun J009_inAppWebPage() {
        launch()
        click(R.id.contactButton)
        waitFor(R.id.webViewFragment)
        assertEquals("https://www.vendor.example/feedback/", shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(View.VISIBLE, view<View>(R.id.toolbarWebView).visibility)
    }

    @Test
    fun errors_amountZeroOrEmptyCannotBePaid() {
        openPayments()
        openPayScreen("10020000012")
        type(R.id.amountInput, "0")
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        type(R.id.amountInput, "")
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        type(R.id.amountInput, "1")
        assertTrue(view<View>(R.id.nextButton).isEnabled)
    }

    @Test
    fun errors_startAfterEndMovesTheEnd() {
        openPayments()
        openHistory("10020000002")
        click(R.id.filterButton)
        waitFor(R.id.filterHistoryFragment)
        click(R.id.endLayout)
        pickDate(latestDatePicker(), day("2026-11-10"))
        click(R.id.startLayout)
        pickDate(latestDatePicker(), day("2026-12-01"))
        assertEquals(text(R.id.startDateView), text(R.id.endDateView))
        click(R.id.applyButton)
        waitFor(R.id.paymentHistoryFragment)
        settle { historyRows().size == 1 }
        assertEquals(listOf("-850,00₽"), historyAmounts())
    }

    @Test
    fun errors_serverRefusesAGooglePayWithoutToken() {
        openPayments()
        openPayScreen("10020000012", R.id.googlePayButton)
        PaymentsClient.paidToken = ""
        click(R.id.nextButton)
        // The payment site refuses (400); the app opens what it answered and leaves the screen; nothing is paid.
        waitFor(R.id.paymentFragment)
        assertEquals(backend.url("/payments-mobile/google/"), browsed())
        assertEquals("-1250.50", contract("10020000012")["balance"].asString)
        assertEquals(2, payments("10020000012").size)
    }
}
