/*
 * Drives the app through Robolectric from its start to the more tab, the profile and its security,
 * push and bank-card screens, checking the screens reached, the app's stored preferences and the
 * test back end's state. The open helpers chain, with openSecurity calling openProfile, which
 * calls openMore, which signs in through AuthFlow, so each test begins at the depth it needs. Two
 * OkHttp helpers reach the back end apart from the app: loginKey gets a fresh key and get reports
 * a request's status, which lets a test tell a live key from a revoked one. Waits go through
 * settle and waitFor, since the app's screens and storage update asynchronously.
 */
package com.cyrafen.krona.profile

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Jobs J080-J089 and J024 of area 11 (more tab, profile, security, push settings, bank cards), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class ProfileJobsTest : AuthFlow() {

    /**
     * The seeded customer's login, which the more tab and profile display and which keys the back
     * end's per-user sections and the avatar preference.
     */
    private val email = "ivanov@mail.example"

    /**
     * Setting selectedItemId selects the tab as a tap would, so the app navigates to the more
     * screen itself.
     */
    private fun openMore() {
        signInToMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moreFragment
        waitFor(R.id.moreFragment)
    }

    private fun openProfile() {
        openMore()
        // Waits for the customer's email, so the profile card is clicked only once the more tab
        // shows the loaded user.
        settle { text(R.id.emailView) == email }
        click(R.id.profileCard)
        waitFor(R.id.profileFragment)
    }

    private fun openSecurity() {
        openProfile()
        click(R.id.profileSecurityView)
        waitFor(R.id.personSecurity)
    }

    /**
     * Goes through the activity's OnBackPressedDispatcher, the path the system back button takes,
     * then waits for the expected destination, so a wrong pop fails here and not in a later step.
     */
    private fun back(expected: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(expected)
    }

    /** The view of the dialog screen now shown over the current one. */
    private inline fun <reified D : DialogFragment> dialogView(): View {
        // Dialog destinations live in the NavHostFragment's child fragment manager, not the
        // activity's, so the search starts from the host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        lateinit var view: View
        // The condition assigns view through also once a fragment of type D has a view, so view is
        // set whenever the condition turns true.
        settle { host.childFragmentManager.fragments.filterIsInstance<D>().firstOrNull()?.view?.also { view = it } != null }
        return view
    }

    /**
     * childCount counts the rows laid out on screen, so size is the number of rows expected to be
     * visible.
     */
    private fun list(id: Int, size: Int): RecyclerView {
        val list = view<RecyclerView>(id)
        settle { list.childCount == size }
        return list
    }

    /**
     * Sends the key in a "Token" Authorization header and returns only the HTTP status, closing
     * the response through use: 200 for a key the back end accepts, 401 for one it refuses.
     */
    private fun get(path: String, key: String): Int = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Token $key").build()
    ).execute().use { it.code }

    /**
     * Signs in over HTTP apart from the app, as another device would; the default is the seeded
     * password, and a reply with no key gives an empty string, which J087 checks against.
     */
    private fun loginKey(password: String = "Krona-2024"): String {
        val body = """{"username":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        return OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/login/").post(body).build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["key"]?.asString ?: "" }
    }

    @Test
    fun J080_moreTabShowsTheCustomerAndOpensItsLinks() {
        openMore()
        settle { text(R.id.emailView) == email }
        // Each pair is a link on the more tab and the screen it must open; going back to
        // moreFragment after each keeps every click starting from the same screen.
        for ((link, screen) in listOf(
            R.id.moreDiscountView to R.id.discountFragment,
            R.id.moreAddVideoView to R.id.objectChoiceFragment,
            R.id.addObjectView to R.id.connectFacilityFragment,
            R.id.moreBuyView to R.id.webViewFragment,
            R.id.profileCard to R.id.profileFragment
        )) {
            click(link)
            waitFor(screen)
            back(R.id.moreFragment)
        }
    }

    @Test
    fun J081_profileShowsTheCustomerAndOpensSecurityCardsAndPush() {
        openProfile()
        settle { text(R.id.emailView) == email }
        // The same round as J080, one level deeper: each link opens its screen and back returns to
        // the profile.
        for ((link, screen) in listOf(
            R.id.profileSecurityView to R.id.personSecurity,
            R.id.profileCardView to R.id.bankCardFragment,
            R.id.profilePushView to R.id.pushFragment
        )) {
            click(link)
            waitFor(screen)
            back(R.id.profileFragment)
        }
    }

    @Test
    fun J082_logOut() {
        openProfile()
        // Read before logging out, since the check after sign-out needs this key.
        val key = com.cyrafen.krona.App.pendingTag!!
        click(R.id.profileLogoutView)
        waitFor(R.id.loginFragment)
        // The back end has ended the key this app signed in with.
        assertEquals(401, get("user/", key))
    }

    @Test
    fun J083_avatarFromTheGalleryThenDeleted() {
        openProfile()
        // Granted before the avatar is clicked, so the permission is in place when the gallery is
        // chosen.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(R.id.avatarView)
        // No avatar yet: the picker offers the camera and the gallery; the customer picks the gallery.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1, counting from 0, is the gallery in the camera-then-gallery list.
        picker.pick(1)
        // The gallery itself never runs: the ACTION_PICK request is captured here and answered by
        // hand with receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // The gallery answers with a small image of its own.
        val image = java.io.ByteArrayOutputStream().also {
            // A 4×4 RGB PNG written with the JVM's ImageIO; its bytes are compared later with the
            // app's saved copy.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // The image is put into MediaStore so the result carries a content URI the app can open
        // and read.
        val picked = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "avatar.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        activity.contentResolver.openOutputStream(picked)!!.use { it.write(image) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The preference key is the email plus _PHOTO_PROFILE, and its value is the path of the
        // app's copy of the image.
        val key = "${email}_PHOTO_PROFILE"
        settle { stored(key) != null }
        val saved = File(stored(key)!!)
        // The copy gets the fixed name useravatar.png and holds exactly the picked bytes.
        assertEquals("useravatar.png", saved.name)
        assertArrayEquals(image, saved.readBytes())
        // With an avatar the picker offers to delete it: it is gone from the storage, the profile and the more tab.
        click(R.id.avatarView)
        (ShadowDialog.getLatestDialog() as AlertDialog).pick(2)
        // Item 2 is the delete choice; both the preference and the file must be gone.
        settle { stored(key) == null && !saved.exists() }
        // createdFromResId shows the profile fell back to its placeholder drawable rather than a
        // decoded image.
        assertEquals(R.drawable.ic_profile_avatar, shadowOf(view<ImageView>(R.id.avatarView).drawable).createdFromResId)
        back(R.id.moreFragment)
        // The more tab uses a placeholder of its own, so it is checked separately.
        assertEquals(R.drawable.ic_avatar, shadowOf(view<ImageView>(R.id.userIconView).drawable).createdFromResId)
    }

    @Test
    fun J084_timeZone() {
        openProfile()
        click(R.id.localTimeLayout)
        val dialog = dialogView<com.cyrafen.krona.ui.dialogs.time.LocalTimeDialog>()
        val zones = dialog.findViewById<RecyclerView>(R.id.localTimeList)
        settle { zones.childCount > 0 }
        // Rows are matched by their label against the string resource, so the check does not
        // depend on the zones' order in the list.
        val kaliningrad = (0 until zones.childCount).map { zones.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == activity.getString(R.string.time_zone_kaliningrad) }
        touch(kaliningrad)
        settle { stored("TIME_ZONE_ID") == "Europe/Kaliningrad" }
        // The dialog closes by the activity's back press, which Navigation 2.7 leaves to the FragmentManager: it pops
        // the profile under the dialog too. The profile, opened again, shows its clock in the chosen zone.
        waitFor(R.id.moreFragment)
        // Opening the profile again makes it read the stored zone afresh.
        click(R.id.profileCard)
        waitFor(R.id.profileFragment)
        val now = org.joda.time.DateTime.now(org.joda.time.DateTimeZone.forID("Europe/Kaliningrad"))
        // Accepts the current minute or the next, so a minute rolling over between this read and
        // the render still passes: read at 10:59:59, a display of 11:00 is fine.
        settle { text(R.id.profileTimeView) in setOf(now.toString("HH:mm"), now.plusMinutes(1).toString("HH:mm")) }
    }

    @Test
    fun J085_securitySwitchesBiometricSignInOff() {
        // Seeds the flag and a key before the security screen opens, so the switch starts checked.
        prefs { it[booleanPreferencesKey("IS_BIOMETRIC_REGISTERED")] = true; it[stringPreferencesKey("KEY_BIOMETRIC")] = "x" }
        openSecurity()
        val switch = view<SwitchCompat>(R.id.biometricSwitch)
        assertTrue(switch.isChecked)
        // The switch turns off at once, while the preference writes land later, hence the settle
        // below.
        click(R.id.profileBiometricLayout)
        assertFalse(switch.isChecked)
        settle { storedFlag("IS_BIOMETRIC_REGISTERED") == false && stored("KEY_BIOMETRIC") == null }
    }

    @Test
    fun J086_logOutOfAllDevices() {
        val otherDevice = loginKey()
        // The 200 proves this key is live before the app acts, so the later 401 comes from closing
        // all sessions.
        assertEquals(200, get("user/", otherDevice))
        openSecurity()
        click(R.id.securityCloseSessionView)
        waitFor(R.id.loginFragment)
        assertEquals(401, get("user/", otherDevice))
    }

    @Test
    fun J087_changeThePassword() {
        openSecurity()
        click(R.id.changePasswordLayout)
        waitFor(R.id.profileChangePasswordFragment)
        type(R.id.oldPasswordInputText, "Krona-2024")
        type(R.id.passwordInputText, "Krona-2025")
        type(R.id.passwordRepeatInputText, "Krona-2025")
        click(R.id.saveButton)
        settle { view<View>(R.id.successfulChangePasswordLayout).visibility == View.VISIBLE }
        // The back end keeps the password as a plain field, so the change is checked at its
        // source, then by signing in with it.
        assertEquals("Krona-2025", backend.state.user(email)["password"].asString)
        assertTrue(loginKey("Krona-2025").isNotEmpty())
    }

    @Test
    fun J087_errorPaths_wrongOldPasswordAndNewPasswordsThatDiffer() {
        openSecurity()
        click(R.id.changePasswordLayout)
        waitFor(R.id.profileChangePasswordFragment)
        // New passwords that differ: both fields say so and nothing is sent.
        type(R.id.oldPasswordInputText, "Krona-2024")
        type(R.id.passwordInputText, "Krona-2025")
        type(R.id.passwordRepeatInputText, "Krona-2026")
        // The mismatch is caught on the device, so both new-password layouts carry the same error.
        click(R.id.saveButton)
        val differ = activity.getString(R.string.change_password_does_not_match)
        assertEquals(differ, view<TextInputLayout>(R.id.passwordInputLayout).error)
        assertEquals(differ, view<TextInputLayout>(R.id.passwordRepeatInputLayout).error)
        // A wrong old password: the back end refuses it and the old-password field says so.
        type(R.id.oldPasswordInputText, "Wrong-2024")
        // Only the repeat field is retyped to match Krona-2025; with the old password now wrong,
        // the refusal comes from the back end.
        type(R.id.passwordRepeatInputText, "Krona-2025")
        click(R.id.saveButton)
        val wrong = activity.getString(R.string.password_is_not_correct)
        settle { view<TextInputLayout>(R.id.oldPasswordInputLayout).error == wrong }
        // A refused change leaves the stored password as it was.
        assertEquals("Krona-2024", backend.state.user(email)["password"].asString)
    }

    @Test
    fun J088_pushSettingsPerDevice() {
        openProfile()
        click(R.id.profilePushView)
        waitFor(R.id.pushFragment)
        // Two devices are seeded for the customer, and the first listed is the Samsung.
        val devices = list(R.id.pushList, 2)
        val first = devices.getChildAt(0)
        assertEquals("samsung SM-A525F", first.findViewById<TextView>(R.id.nameView).text.toString())
        val switch = first.findViewById<SwitchCompat>(R.id.pushSwitch)
        assertTrue(switch.isChecked)
        touch(switch)
        // The toggle reaches the back end asynchronously; the first device in the customer's array
        // must end up inactive.
        settle { !backend.state.section("devices").asJsonObject[email].asJsonArray[0].asJsonObject["active"].asBoolean }
        settle { !switch.isChecked }
        // The layout for all devices stays visible after one device is switched off.
        assertEquals(View.VISIBLE, view<View>(R.id.pushAllLayout).visibility)
    }

    @Test
    fun J089_savedBankCardsUnbindOne() {
        openProfile()
        click(R.id.profileCardView)
        waitFor(R.id.bankCardFragment)
        // Two cards are seeded, and the first listed ends in 1234.
        val cards = list(R.id.cardList, 2)
        assertEquals("4276 **** **** 1234", cards.getChildAt(0).findViewById<TextView>(R.id.cardNumberView).text.toString())
        // A touch on the card row unbinds it; the list shrinks to the remaining card.
        touch(cards.getChildAt(0))
        settle { cards.childCount == 1 }
        assertEquals("5469 **** **** 5678", cards.getChildAt(0).findViewById<TextView>(R.id.cardNumberView).text.toString())
        // The unbound card's id is gone from the customer's cards on the back end.
        assertFalse(backend.state.section("cards").asJsonObject[email].asJsonObject.has("c7f1a2"))
    }

    @Test
    fun J024_enableBiometricSignIn() {
        openSecurity()
        assertFalse(view<SwitchCompat>(R.id.biometricSwitch).isChecked)
        click(R.id.profileBiometricLayout)
        val pin = dialogView<com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog>()
        // Enters 2580 on the dialog's own keypad.
        for (digit in listOf(R.id.keyboardTwo, R.id.keyboardFive, R.id.keyboardEight, R.id.keyboardZero)) {
            touch(pin.findViewById<View>(digit))
        }
        // The fourth digit brings up the confirmation alert.
        val confirm = waitForAlert()
        assertEquals(activity.getString(R.string.confirm_biometric_message), confirm.message())
        confirm.press(DialogInterface.BUTTON_POSITIVE)
        waitFor(R.id.personSecurity)
        assertTrue(view<SwitchCompat>(R.id.biometricSwitch).isChecked)
        // Both the flag and a stored key must be written before the restart relies on them.
        settle { storedFlag("IS_BIOMETRIC_REGISTERED") == true && stored("KEY_BIOMETRIC") != null }
        // The next start: the PIN screen offers the biometric prompt, and a recognised finger signs in.
        controller.pause().stop().destroy()
        // The shadow manager now reports that biometrics can authenticate.
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(true)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport, so the restarted app finds a network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // A new MainActivity replaces the destroyed one, while the stored preferences carry over.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(R.id.authFragment)
        assertEquals(View.VISIBLE, view<View>(R.id.iconBiometric).visibility)
        // Waits until the prompt is up, then authenticates it successfully, which must lead to the
        // main screen.
        settle { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor(R.id.mainFragment)
    }

    @Test
    fun J024_enableBiometricSignInDeletingAMistypedDigit() {
        openSecurity()
        click(R.id.profileBiometricLayout)
        val pin = dialogView<com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog>()
        // 2, 5, a slip on 9 taken back with the delete key, then 8: three digits, nothing asked yet.
        for (key in listOf(R.id.keyboardTwo, R.id.keyboardFive, R.id.keyboardNine, R.id.iconDelete, R.id.keyboardEight)) {
            touch(pin.findViewById<View>(key))
        }
        // Two, five and eight count as three digits once the nine is deleted, so no alert may be
        // showing yet.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().none { it.isShowing })
        // The fourth digit completes 2580: the confirmation.
        touch(pin.findViewById<View>(R.id.keyboardZero))
        assertEquals(activity.getString(R.string.confirm_biometric_message), waitForAlert().message())
    }
}
