package com.cyrafen.krona.auth

import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.flow.assertTopWindow
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.security.KeyStoreHelper
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.activity.MainActivity
import com.cyrafen.krona.ui.dialogs.PhonesDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs J014-J028 of area 04 (sign-in, PIN, contract binding), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : AuthFlow() {

    private fun error(layout: Int) = view<TextInputLayout>(layout).error?.toString()

    @Test
    fun J014_signInEmailStep() {
        launch()
        type(R.id.emailInputText, "ivanov@mail.example")
        assertTrue(view<View>(R.id.nextButton).isEnabled)
        click(R.id.nextButton)
        waitFor(R.id.enterPasswordFragment)
        assertEquals("ivanov@mail.example", nav.currentBackStackEntry!!.arguments!!.getString("email"))
    }

    @Test
    fun J015_registerNewAccount() {
        launch()
        type(R.id.emailInputText, "sidorov@mail.example")
        click(R.id.nextButton)
        val offer = waitForAlert()
        assertEquals(activity.getString(R.string.login_error_message), offer.message())
        offer.press()
        waitFor(R.id.enterPasswordFragment)
        // The back end made the account and e-mailed its password: it signs in.
        val password = backend.state.mail("sidorov@mail.example")
        assertNotNull(password)
        type(R.id.passwordInputText, password)
        click(R.id.enterButton)
        waitFor(R.id.addContractFragment)
    }

    @Test
    fun J016_demoLogin() {
        launch()
        click(R.id.demoButton)
        waitFor(R.id.demoProductsFragment)
        // Entering signs in as the demo account and goes on to the main screen.
        click(R.id.demoEnterButton)
        waitFor(R.id.mainFragment)
        settle { text(R.id.facilityTitleView) == "Демо-объект" }
    }

    @Test
    fun J017_loginHelpLinks() {
        launch()
        click(R.id.contactButton)
        waitFor(R.id.webViewFragment)
        assertEquals("https://www.vendor.example/feedback/", shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(View.VISIBLE, view<View>(R.id.toolbarWebView).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.loginFragment)
        // SupportContactFragment (area 10) isn't in the build yet: a stand-in at its destination.
        click(R.id.supportButton)
        waitFor(R.id.supportContactFragment)
    }

    @Test
    fun J018_signInPasswordStep() {
        launch()
        signIn("ivanov@mail.example", "Krona-2024", R.id.pinCodeFragment)
        assertEquals(32, App.pendingTag!!.length)
    }

    /** From the start, the user asks for a password-reset link for ivanov@mail.example; gives the alert that answers. */
    private fun requestResetLink(): AlertDialog {
        launch()
        type(R.id.emailInputText, "ivanov@mail.example")
        click(R.id.nextButton)
        waitFor(R.id.enterPasswordFragment)
        click(R.id.forgetPasswordText)
        return waitForAlert()
    }

    @Test
    fun J019_forgotPassword() {
        val sent = requestResetLink()
        assertEquals("Ссылка для смены пароля отправлена на ivanov@mail.example", sent.message())
        assertTrue(backend.state.mail("ivanov@mail.example").startsWith("https://lk.provider.example/reset/"))
    }

    @Test
    fun J020_resetPasswordByDeepLink() {
        requestResetLink().press()
        // The link from the e-mail opens the app on the new-password screen.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(backend.state.mail("ivanov@mail.example"))))
        waitFor(R.id.changePasswordFragment)
        type(R.id.passwordInputText, "Krona-2025")
        type(R.id.passwordRepeatInputText, "Krona-2025")
        click(R.id.saveButton)
        settle { view<View>(R.id.successfulChangePasswordLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.saveButton).visibility)
        assertEquals("Krona-2025", backend.state.user("ivanov@mail.example")["password"].asString)
    }

    @Test
    fun J020_resetLinkThatStartsTheAppOpensItsScreenOnce() {
        requestResetLink().press()
        // The user closes the app; the link from the e-mail starts it again: the sign-in screen is up
        // when the app comes to the front, and the link opens the new-password screen over it.
        controller.pause().stop().destroy()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(backend.state.mail("ivanov@mail.example")))
        controller = Robolectric.buildActivity(MainActivity::class.java, link).create().start()
        waitFor(R.id.loginFragment)
        controller.postCreate(null).resume().visible().topActivityResumed(true)
        activity.setVisible(true)
        activity.setVisible(false)
        waitFor(R.id.changePasswordFragment)
        // The user leaves the app and comes back: still one new-password screen, back leads to sign-in.
        controller.pause().stop().restart().resume()
        settle { true }
        assertScreen(R.id.changePasswordFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        settle { true }
        assertScreen(R.id.loginFragment)
    }

    @Test
    fun J021_createPin() {
        launch()
        signIn("ivanov@mail.example", "Krona-2024", R.id.pinCodeFragment)
        // A slip on the third digit, taken back with the delete key, then the rest of 1234.
        pressDigits("129")
        click(R.id.iconDelete)
        pressDigits("34")
        assertEquals(activity.getString(R.string.pin_code_repeat_code), text(R.id.pinView))
        pressDigits("1234")
        val biometrics = waitForAlert()
        assertEquals(activity.getString(R.string.confirm_biometric_message), biometrics.message())
        biometrics.press(DialogInterface.BUTTON_NEGATIVE)
        waitFor(R.id.mainFragment)
        // The sign-in key is stored under 1234.
        settle { stored("KEY") != null }
        KeyStoreHelper().decrypt(stored("KEY")!!, "1234")
        assertEquals(false, storedFlag("IS_BIOMETRIC_REGISTERED"))
        settle { backend.state.user("ivanov@mail.example")["counter"].asInt == 1 }
    }

    @Test
    fun J022_unlockWithPin() {
        storePinKey("ivanov@mail.example", "Krona-2024", "2580")
        prefs { it[androidx.datastore.preferences.core.booleanPreferencesKey("IS_BIOMETRIC_REGISTERED")] = true }
        launch(R.id.authFragment)
        // Biometrics are registered: the keypad offers them while nothing is typed.
        assertEquals(View.VISIBLE, view<View>(R.id.iconBiometric).visibility)
        pressDigits("2580")
        waitFor(R.id.mainFragment)
        assertEquals(32, App.pendingTag!!.length)
        // The key opened by the PIN is accepted by the back end.
        settle { backend.state.user("ivanov@mail.example")["counter"].asInt == 1 }
    }

    @Test
    fun J023_logoutFromPinScreen() {
        storePinKey("ivanov@mail.example", "Krona-2024", "2580")
        launch(R.id.authFragment)
        click(R.id.logoutButton)
        waitFor(R.id.loginFragment)
        settle { stored("KEY") == null }
    }

    @Test
    fun J025_J026_J027_J028_bindContract() {
        launch()
        // J025: a customer with no contract is sent to bind one after signing in.
        signIn("petrov@mail.example", "Petrov-2024", R.id.addContractFragment)
        assertEquals(View.GONE, view<View>(R.id.backButton).visibility)
        type(R.id.inputContractView, "30040000003")
        click(R.id.nextButton)
        waitFor(R.id.enterPhoneFragment)
        // J026: the first phone is offered; the user picks the other one and asks for the code.
        assertEquals("+7 (916) ***-**-78", text(R.id.phoneView))
        click(R.id.changeNumberButton)
        settle { nav.currentDestination?.id == R.id.phonesDialog }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        lateinit var list: RecyclerView
        settle {
            val dialog = host.childFragmentManager.fragments.filterIsInstance<PhonesDialog>().firstOrNull()
            dialog?.view?.findViewById<RecyclerView>(R.id.phoneList)?.also { list = it }?.childCount == 2
        }
        touch(list.getChildAt(1))
        settle { nav.currentDestination?.id == R.id.enterPhoneFragment }
        assertEquals("+7 (903) ***-**-90", text(R.id.phoneView))
        click(R.id.nextButton)
        waitFor(R.id.enterSmsCodeFragment)
        // J027: the SMS code confirms the binding; no progress window is left over the next screens.
        type(R.id.smsCodeInputView, backend.state.smsCode())
        click(R.id.nextButton)
        waitFor(R.id.successfulAddContractFragment)
        assertTrue(backend.state.user("petrov@mail.example")["agreements"].asJsonArray.any { it.asString == "30040000003" })
        // J028: no PIN yet, so the next step is creating one.
        click(R.id.closeButton)
        waitFor(R.id.pinCodeFragment)
        assertTopWindow(screen, "the PIN screen")
    }

    @Test
    fun errorPaths_emailPasswordAndSmsCode() {
        launch()
        // An empty e-mail field: the button stays disabled. A malformed address: the field error.
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        type(R.id.emailInputText, "ivanov-at-mail")
        click(R.id.nextButton)
        assertEquals(activity.getString(R.string.login_not_valid_email), error(R.id.emailInputLayout))
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // A wrong password: the screen shows its own message for the server's refusal.
        type(R.id.emailInputText, "petrov@mail.example")
        click(R.id.nextButton)
        waitFor(R.id.enterPasswordFragment)
        type(R.id.passwordInputText, "wrong-password")
        click(R.id.enterButton)
        settle { error(R.id.passwordInputLayout) != null }
        assertEquals(activity.getString(R.string.password_is_not_correct), error(R.id.passwordInputLayout))
        assertEquals(R.id.enterPasswordFragment, nav.currentDestination!!.id)
        // A wrong SMS code is refused and the contract stays unbound.
        type(R.id.passwordInputText, "Petrov-2024")
        click(R.id.enterButton)
        waitFor(R.id.addContractFragment)
        type(R.id.inputContractView, "30040000003")
        click(R.id.nextButton)
        waitFor(R.id.enterPhoneFragment)
        click(R.id.nextButton)
        waitFor(R.id.enterSmsCodeFragment)
        type(R.id.smsCodeInputView, "0000")
        click(R.id.nextButton)
        settle { error(R.id.smsCodeInputLayout) != null }
        assertEquals(activity.getString(R.string.enter_sms_code_wrong), error(R.id.smsCodeInputLayout))
        assertEquals(R.id.enterSmsCodeFragment, nav.currentDestination!!.id)
        assertTopWindow(screen, "the SMS code screen")
        assertTrue(backend.state.user("petrov@mail.example")["agreements"].asJsonArray.isEmpty)
    }
}
