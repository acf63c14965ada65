/*
 * Robolectric tests that sign in and then work through the more tab: the discount list and one
 * discount's share and page intents, choosing the city to connect in, connecting a facility type
 * and ordering its equipment, and picking a contract and facility to order video-surveillance
 * devices. The open helpers build on one another, so each test starts from sign-in and walks the
 * same screens a user would. openEquipment builds on openConnect, which builds on openMore, and
 * openOrder builds on openObjectChoice. The helpers wait with settle before reading lists or
 * dialogs, because data loads after the screen appears. Sent orders are read back from the fake
 * back end's "appeals" section, so checks on them only follow a settle on orders().
 */
package com.cyrafen.krona.services

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.flow.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialogs.SuccessDialog

/**
 * J090-J096 from the more tab: discounts, picking a city, connecting a facility and ordering its equipment, adding
 * video surveillance to a facility and ordering its devices.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest : AuthFlow() {

    /**
     * Selecting the bottom navigation item goes through the view's own selection handling, as a
     * tap would, and then waits for the more screen.
     */
    private fun openMore() {
        signInToMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moreFragment
        waitFor(R.id.moreFragment)
    }

    /**
     * This is a getter, not a stored value, so each use looks the host up again in the activity's
     * current fragment manager.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** The view of the dialog destination now open. */
    private fun dialogView(): View {
        // A dialog destination is a DialogFragment in the host's child manager, and its view only
        // exists after it has been created. When dialogs are stacked, last takes the one added
        // most recently.
        settle { navHost.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return navHost.childFragmentManager.fragments.last { it is DialogFragment && it.view != null }.requireView()
    }

    /** The rows the list shows once its items have come. */
    private fun rows(list: RecyclerView): List<View> {
        // Both checks are needed because the adapter can report items before layout has attached
        // any child views. Only children that are laid out are returned, so rows scrolled off
        // screen are not in the result.
        settle { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row showing [text]. */
    private fun List<View>.row(text: String) = first { text in texts(it) }

    /** The support appeals the back end holds: an order is one. */
    private fun orders(): List<JsonObject> = backend.state.section("appeals")?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    /**
     * Returns the discount rows once they have loaded, for tests that start from the list.
     */
    private fun openDiscounts(): List<View> {
        openMore()
        click(R.id.moreDiscountView)
        waitFor(R.id.discountFragment)
        return rows(view(R.id.discountList))
    }

    @Test
    fun J090_discountsListShowsTheCurrentAndThePermanentOnes() {
        val rows = openDiscounts()
        val names = rows.map { texts(it) }.flatten()
        assertTrue(names.contains("Скидка 20% на подключение"))
        assertTrue(names.contains("Приведи друга"))
        // The summer discount of 2025 is over.
        assertFalse(names.contains("Летняя скидка 2025"))
        // Exactly two rows means nothing besides the two current discounts is listed.
        assertEquals(2, rows.size)
    }

    @Test
    fun J091_discountDetailsShareAndOpenItsPage() {
        touch(openDiscounts().row("Скидка 20% на подключение"))
        waitFor(R.id.discountInfoFragment)
        assertEquals("Скидка 20% на подключение", text(R.id.titleDiscountView))

        // The menu button shares the discount. nextStartedActivity takes intents from the shadow's
        // queue one at a time, so the later call for the page gets the next intent, not this one.
        click(R.id.menuButton)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT, and the subject and
        // text are checked on that inner intent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Скидка 20% на подключение", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Подключите охрану квартиры до конца года со скидкой 20%.\nhttps://www.shop.example/stock/1/",
            share.getStringExtra(Intent.EXTRA_TEXT))

        click(R.id.moreButton)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.shop.example/stock/1/", page.dataString)
    }

    /**
     * Opens the connect screen from the more tab. The town field fills in asynchronously, so
     * callers wait on it before using the field.
     */
    private fun openConnect() {
        openMore()
        click(R.id.addObjectView)
        waitFor(R.id.connectFacilityFragment)
    }

    @Test
    fun J092_pickTheCityToConnectIn() {
        openConnect()
        // The customer's own city (support contacts) comes first.
        settle { text(R.id.townInputText) == "Санкт-Петербург" }
        // Tapping the town field opens the city choice dialog, whose list is read through
        // dialogView.
        click(R.id.townInputText)
        waitFor(R.id.townChoiceDialog)
        val cities = rows(dialogView().findViewById(R.id.objectList))
        assertEquals(listOf("Москва", "Санкт-Петербург", "Казань"), cities.map { it.findViewById<TextView>(R.id.textView).text.toString() })
        // choiceView marks the city that is currently selected, which here is the customer's own
        // city.
        assertTrue(cities.row("Санкт-Петербург").findViewById<View>(R.id.choiceView).visibility == View.VISIBLE)
        assertFalse(cities.row("Казань").findViewById<View>(R.id.choiceView).visibility == View.VISIBLE)
        touch(cities.row("Казань"))
        waitFor(R.id.connectFacilityFragment)
        // Here settle has no condition to poll, and is called only so that the returned screen
        // finishes updating before its field is read.
        settle { true }
        assertEquals("Казань", text(R.id.townInputText))
    }

    /**
     * Waits for the town before tapping a type, in the same order the full connect test uses, and
     * returns the loaded equipment rows.
     */
    private fun openEquipment(type: String): List<View> {
        openConnect()
        settle { text(R.id.townInputText).isNotEmpty() }
        // The list is read again here, because rows only returns what is laid out at the time of
        // the call.
        touch(rows(view(R.id.connectionsList)).row(type))
        waitFor(R.id.equipmentFragment)
        return rows(view(R.id.equipmentList))
    }

    @Test
    fun J093_connectANewFacilityShowsTheServicesForItsType() {
        openConnect()
        val types = rows(view(R.id.connectionsList)).map { texts(it) }.flatten()
        // The types must appear in exactly this order, one text per row.
        assertEquals(listOf("Квартира", "Загородный дом", "Бизнес", "Автомобиль", "Пожарная сигнализация"), types)
        settle { text(R.id.townInputText).isNotEmpty() }
        touch(rows(view(R.id.connectionsList)).row("Квартира"))
        waitFor(R.id.equipmentFragment)
        val services = rows(view(R.id.equipmentList)).map { texts(it) }.flatten()
        assertTrue(services.contains("Охрана квартиры"))
        assertTrue(services.contains("Охрана квартиры без проводов"))
        // The price shows up among the row texts, so the row's price is checked as plain text.
        assertTrue(services.contains("2500 ₽"))
    }

    @Test
    fun J094_orderEquipmentForTheConnection() {
        // The order is started from the row's orderContainer, not from the row itself.
        touch(openEquipment("Квартира").row("Охрана квартиры").findViewById<View>(R.id.orderContainer))
        waitFor(R.id.doOrderEquipmentDialog)
        val dialog = dialogView()
        // Ten bare digits are typed. The field's formatting turns "9123456789" into "+7 (912)
        // 345-67-89", and the assertion checks that result.
        dialog.findViewById<TextView>(R.id.phoneInputText).text = "9123456789"
        settle { true }
        assertEquals("+7 (912) 345-67-89", dialog.findViewById<TextView>(R.id.phoneInputText).text.toString())
        touch(dialog.findViewById<View>(R.id.sendButton))
        settle { orders().isNotEmpty() }
        // single() fails if the send created no order, or more than one.
        val order = orders().single()
        assertEquals(9, order["title"].asInt)
        // The formatted phone is what reaches the back end, in tech_info.
        assertEquals("+7 (912) 345-67-89", order["tech_info"].asString)
        // The region, then the tapped equipment.
        assertTrue(order["body"].asString, order["body"].asString.startsWith("Санкт-Петербург\nОхрана квартиры\n"))
        assertEquals("ivanov@mail.example", order["user"].asString)
        // The equipment screen confirms it.
        val equipment = navHost.childFragmentManager.primaryNavigationFragment!!
        settle { equipment.childFragmentManager.fragments.any { it is SuccessDialog } }
    }

    @Test
    fun errors_aTypeWithNothingToOrderOpensTheRequestPage_anIncompletePhoneCantBeSent() {
        // The test covers two failure cases in turn: first a type with no equipment, then an
        // incomplete phone.
        openConnect()
        settle { text(R.id.townInputText).isNotEmpty() }
        touch(rows(view(R.id.connectionsList)).row("Автомобиль"))
        waitFor(R.id.webViewFragment)
        // The car type has no equipment list, so a WebView loads the back end's request page
        // instead.
        assertEquals(backend.url("/connect/auto/"), shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)

        // Going back returns to the connect screen, so the second case starts from there without
        // signing in again.
        nav.popBackStack()
        waitFor(R.id.connectFacilityFragment)
        touch(rows(view(R.id.connectionsList)).row("Квартира"))
        waitFor(R.id.equipmentFragment)
        touch(rows(view(R.id.equipmentList)).row("Охрана квартиры").findViewById<View>(R.id.orderContainer))
        waitFor(R.id.doOrderEquipmentDialog)
        val dialog = dialogView()
        // Six digits do not make a full number, so the send button stays disabled and no order
        // reaches the back end.
        dialog.findViewById<TextView>(R.id.phoneInputText).text = "912345"
        settle { true }
        assertFalse(dialog.findViewById<View>(R.id.sendButton).isEnabled)
        assertTrue(orders().isEmpty())
    }

    /** The contract and facility form, loaded. */
    private fun openObjectChoice() {
        // The next button becomes visible only once the contracts and facilities have loaded, so
        // its visibility is what the helper waits on.
        openMore()
        click(R.id.moreAddVideoView)
        waitFor(R.id.objectChoiceFragment)
        settle { view<View>(R.id.nextButton).visibility == View.VISIBLE }
    }

    /**
     * Works for either field: it opens the shared choice dialog, taps the row with that text and
     * waits to be back on the form.
     */
    private fun choose(field: Int, choice: String) {
        click(field)
        waitFor(R.id.choiceDialog)
        touch(rows(dialogView().findViewById(R.id.objectList)).row(choice))
        waitFor(R.id.objectChoiceFragment)
        settle { true }
    }

    @Test
    fun J095_addVideoSurveillancePickTheContractAndFacility() {
        openObjectChoice()
        choose(R.id.contractInputText, "10020000002 Иванов Иван Петрович")
        // Both facilities are on that contract: the facility is still to be chosen.
        assertEquals("", text(R.id.facilityInputText))
        // With a contract chosen but no facility, the next button stays disabled.
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        click(R.id.facilityInputText)
        waitFor(R.id.choiceDialog)
        // The facility dialog lists both facilities of the chosen contract, in this order, checked
        // by the first text of each row.
        assertEquals(listOf("Квартира", "Дача"), rows(dialogView().findViewById(R.id.objectList)).map { texts(it).first() })
        touch(rows(dialogView().findViewById(R.id.objectList)).row("Квартира"))
        waitFor(R.id.objectChoiceFragment)
        settle { view<View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)
        waitFor(R.id.orderFragment)
        // The order screen receives the chosen facility's id as its rid argument.
        assertEquals(101, nav.currentBackStackEntry!!.arguments!!.getInt("rid"))
    }

    /** The order screen of facility 101 (Квартира), its devices loaded; the wired page's list. */
    private fun openOrder(): RecyclerView {
        // Only the facility is chosen here; the contract is left as the form loaded it.
        openObjectChoice()
        choose(R.id.facilityInputText, "Квартира")
        click(R.id.nextButton)
        waitFor(R.id.orderFragment)
        settle { view<View>(R.id.viewPager).visibility == View.VISIBLE }
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and page 0 is the
        // wired tab.
        val pages = view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // The page's view holder exists only after the pager has laid out, so the helper waits for
        // it.
        settle { pages.findViewHolderForAdapterPosition(0) != null }
        // The also block waits for the device rows before returning. Its own result is thrown
        // away.
        return pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.list).also { rows(it) }
    }

    /** Row [at] of the list, scrolled to as a user does. */
    private fun RecyclerView.rowAt(at: Int): View {
        // Off-screen positions have no view holder, so the list is scrolled to the row and the
        // helper waits until it is bound.
        scrollToPosition(at)
        settle { findViewHolderForAdapterPosition(at) != null }
        return findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun J096_configureAndSendADeviceOrder() {
        val devices = openOrder()
        val tabs = view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Проводные", "Беспроводные"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Уличная камера", "Камера для помещения"),
            (0 until devices.adapter!!.itemCount).map { devices.rowAt(it).findViewById<TextView>(R.id.titleView).text.toString() })

        // A device's description.
        touch(devices.rowAt(0).findViewById<View>(R.id.moreView))
        waitFor(R.id.deviceInfoDialog)
        assertEquals("Уличная камера", dialogView().findViewById<TextView>(R.id.deviceTitleView).text.toString())
        nav.popBackStack()
        waitFor(R.id.orderFragment)

        // Added, made 2 with +, one taken out with −: the counter and the total follow each step.
        val outdoor = devices.rowAt(0)
        // Adding a device hides its add button in favour of the counter, and shows the order
        // summary.
        touch(outdoor.findViewById<View>(R.id.addButton))
        assertEquals(View.GONE, outdoor.findViewById<View>(R.id.addButton).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.finalOrderLayout).visibility)
        // Each entry holds a button, the counter it should leave and the expected daily fee and
        // connection price. One camera costs 10 ₽/day and 3000 ₽, so + makes 2 and gives 20 and
        // 6000, and − goes back to 1 and gives 10 and 3000.
        for ((button, count, total) in listOf(
            Triple(R.id.plusCounterButton, "2", listOf("20 ₽/день", "6000 ₽")),
            Triple(R.id.minusCounterButton, "1", listOf("10 ₽/день", "3000 ₽"))
        )) {
            touch(outdoor.findViewById<View>(button))
            // The counter view's texts are read in order: minus sign, count, plus sign.
            assertEquals(listOf("-", count, "+"), texts(outdoor.findViewById(R.id.counterView)))
            assertEquals(total, listOf(text(R.id.subscriptionFeePriceView), text(R.id.connectionPriceView)))
        }
        // The indoor camera added, then − at 1 takes it out of the order again.
        val indoor = devices.rowAt(1)
        touch(indoor.findViewById<View>(R.id.addButton))
        // Pressing − at a count of 1 takes the device out of the order, so its add button comes
        // back and the totals stay those of the one outdoor camera.
        touch(indoor.findViewById<View>(R.id.minusCounterButton))
        assertEquals(View.VISIBLE, indoor.findViewById<View>(R.id.addButton).visibility)
        assertEquals(listOf("10 ₽/день", "3000 ₽"), listOf(text(R.id.subscriptionFeePriceView), text(R.id.connectionPriceView)))
        click(R.id.doOrderButton)
        settle { orders().isNotEmpty() }
        val order = orders().single()
        assertEquals(9, order["title"].asInt)
        // For this order, send_to_chief carries the chosen facility's id.
        assertEquals(101, order["send_to_chief"].asInt)
        val body = order["body"].asString
        assertTrue(body, body.startsWith("Создан запрос на следующие услуги:"))
        // The body lists each ordered device by name, quantity and type. The indoor camera was
        // taken out, so it must not appear.
        assertTrue(body, body.contains("Имя услуги: Уличная камера 2 Мп\nКоличество: 1\nТип: Проводной"))
        assertFalse(body, body.contains("Камера для помещения"))
        // Unlike the equipment order, this SuccessDialog is checked in the nav host's child
        // manager.
        settle { navHost.childFragmentManager.fragments.any { it is SuccessDialog } }
    }

    @Test
    fun errors_anOrderWithNoDeviceChosenHasNoOrderButton() {
        openOrder()
        // With no device chosen, the summary and its order button stay hidden, and switching to
        // the wireless tab does not change that.
        assertEquals(View.GONE, view<View>(R.id.finalOrderLayout).visibility)
        // The wireless tab: still nothing chosen.
        view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Here settle has no condition to poll, and is called only to let the tab switch finish
        // before the summary is checked again.
        settle { true }
        assertEquals(View.GONE, view<View>(R.id.finalOrderLayout).visibility)
        assertTrue(orders().isEmpty())
    }
}
