package com.cyrafen.krona.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import app.cache.dataStore
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraPushAction
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.PushService

/**
 * Jobs J030 and J031 of area 05 (push). The test stands in for Firebase's servers: it hands the app's PushService,
 * created by Robolectric with the app's Application up, a new token and data messages through the library's own types.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : AuthFlow() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun service(): PushService = Robolectric.buildService(PushService::class.java).create().get()

    /** Firebase delivers a data message; the notification the app then posts (found by its title). */
    private fun push(vararg data: Pair<String, String>): Notification {
        service().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        val title = data.toMap()["title"]
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    /** The customer taps the notification while the app is closed: its intent starts MainActivity. */
    private fun tap(notification: Notification, expected: Int) {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity.setVisible(true)
        activity.setVisible(false)
        waitFor(expected)
    }

    /** Taps it with a PIN set earlier, and unlocks the app. */
    private fun tapAndUnlock(notification: Notification, expected: Int) {
        storePinKey("ivanov@mail.example", "Krona-2024", "2580")
        tap(notification, R.id.authFragment)
        pressDigits("2580")
        waitFor(expected)
    }

    private val moscow = java.time.ZoneId.of("Europe/Moscow")

    private fun devices() = backend.state.section("devices").asJsonObject["ivanov@mail.example"].asJsonArray.map { it.asJsonObject }

    @Test
    fun J031_newTokenIsSavedThenRegisteredOnceSignedIn() {
        service().onNewToken("fcm-token-robolectric")
        assertEquals("fcm-token-robolectric", stored("PUSH_TOKEN"))
        signInToMain()
        settle { devices().any { it["registration_id"].asString == "fcm-token-robolectric" } }
        val device = devices().first { it["registration_id"].asString == "fcm-token-robolectric" }
        assertTrue(device["active"].asBoolean)
        assertEquals("android", device["type"].asString)
        // The push settings screen lists this device with the seeded ones.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.moreFragment
        waitFor(R.id.moreFragment)
        click(R.id.profileCard)
        waitFor(R.id.profileFragment)
        click(R.id.profilePushView)
        waitFor(R.id.pushFragment)
        val list = view<RecyclerView>(R.id.pushList)
        settle { list.childCount == 3 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameView).text.toString() }
        assertTrue(names.toString(), Build.BRAND + " " + Build.MODEL in names)
    }

    @Test
    fun J030_pushWithFacilityOpensTheMainScreenOnIt() {
        val notification = push("title" to "Объект снят с охраны", "message" to "Дача", "rid" to "102")
        assertEquals("Объект снят с охраны", notification.extras.getString(Notification.EXTRA_TITLE))
        tapAndUnlock(notification, R.id.mainFragment)
        settle { runBlocking { app.dataStore.data.first()[intPreferencesKey("ACTUAL_FACILITY")] } == 102 }
        settle { text(R.id.facilityTitleView) == "Дача" }
        // With the app open and signed in, the tap goes to the open main screen as a broadcast.
        val open = push("title" to "Объект взят под охрану", "message" to "Квартира", "rid" to "101")
        assertTrue(shadowOf(open.contentIntent).isBroadcastIntent)
        open.contentIntent.send()
        settle { text(R.id.facilityTitleView) == "Квартира" }
        assertEquals(101, runBlocking { app.dataStore.data.first()[intPreferencesKey("ACTUAL_FACILITY")] })
    }

    @Test
    fun J030_pushWithNotificationOpensTheChat() {
        tapAndUnlock(push("title" to "Новое сообщение", "message" to "Счёт оплачен", "notification_id" to "5"), R.id.chatFragment)
        assertEquals("5", nav.currentBackStackEntry!!.arguments!!.getString("notification_id"))
    }

    @Test
    fun J030_pushWithArchiveCameraEventOpensTheCameras() {
        // A moment camera 12 recorded (yesterday 10:05, in ms).
        val moment = java.time.LocalDate.now(moscow).minusDays(1).atTime(10, 5).atZone(moscow).toInstant().toEpochMilli()
        val notification = push("title" to "Движение", "message" to "Двор", "camera_pk" to "12",
            "time" to moment.toString(), "archive" to "true")
        tapAndUnlock(notification, R.id.dorvoTixFragment)
        val args = nav.getBackStackEntry(R.id.dorvoTixFragment).arguments!!
        assertTrue(args.getBoolean("openFromPush"))
        val camera = args.getParcelable<CameraPushAction>("camera")!!
        assertEquals(12, camera.cameraId)
        assertEquals(moment, camera.timestamp)
        // With the app open and signed in, the tap goes to the open app as a broadcast: the camera list again.
        waitFor(R.id.cameraPlayerFragment)
        val open = push("title" to "Движение у входа", "camera_pk" to "11", "time" to (moment + 600_000).toString(), "archive" to "true")
        assertTrue(shadowOf(open.contentIntent).isBroadcastIntent)
        open.contentIntent.send()
        waitFor(R.id.dorvoTixFragment)
        assertEquals(11, nav.getBackStackEntry(R.id.dorvoTixFragment).arguments!!.getParcelable<CameraPushAction>("camera")!!.cameraId)
    }

    @Test
    fun J030_errorPaths_pushWithNoKnownKeyAndPushWhileSignedOut() {
        // Signed out: the tap opens the app at sign-in.
        tap(push("title" to "Объект взят под охрану", "rid" to "101"), R.id.loginFragment)
        controller.pause().stop().destroy()
        // No key the app knows: the tap just opens the app, on the main screen once unlocked.
        tapAndUnlock(push("title" to "Новости", "message" to "Обновление приложения"), R.id.mainFragment)
    }
}
