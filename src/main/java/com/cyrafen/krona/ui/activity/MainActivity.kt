/*
 * Hosts the app's single navigation graph and bottom navigation bar, and implements ScreenView so
 * callers can switch pages, show a progress dialog, hide the bar and read the launch intent's push
 * extras. Push broadcasts (a facility id, a chat notification or a camera action) arrive through a
 * receiver registered for the activity's whole lifetime. Connectivity broadcasts are received only
 * between onStart and onStop. onStop records the time and onResume reads it, restarting the whole
 * process through ProcessPhoenix when the app was away more than two minutes. Google Pay results
 * for request 991 end in viewModel.processPayment. Web deep links open the change-password screen.
 */
package com.cyrafen.krona.ui.activity

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavController
import androidx.navigation.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.jakewharton.processphoenix.ProcessPhoenix
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.clicks.ItemSelectedListener
import com.cyrafen.krona.clicks.LongClickBlocker
import com.cyrafen.krona.databinding.ActivityMainBinding
import com.cyrafen.krona.domain.model.CameraPushAction
import ui.dialogs.DemoDialog
import util.ConnectivityTask
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback as ExitSharedElementCallback
import util.getColorCompat
import util.setVisible
import util.toIntOrZero
import viewmodel2.MainActivityViewModel
import viewmodel2.changeFacility
import viewmodel2.clearState
import viewmodel2.updateCounter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class MainActivity : AppCompatActivity(), ScreenView {

    /**
     * Lazy because the nav host exists only after setContentView, so the first access must come
     * after that call in onCreate.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.fragmentContainerView)
    }
    /**
     * Kept so that setVisible(false) can dismiss the same dialog that setVisible(true) showed.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Wall-clock millis of the last onStop; null before the first stop and after onResume clears a
     * short absence.
     */
    private var lastStoppedAt: Long? = null

    /**
     * Bound to the activityContainer view, so it is usable only after setContentView in onCreate.
     */
    val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind, R.id.activityContainer)
    private val viewModel: MainActivityViewModel by viewModel()

    /**
     * Each connectivity broadcast posts a ConnectivityTask for this activity to the UI thread.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context1: Context, intent: Intent) {
            runOnUiThread(
                ConnectivityTask(
                    context1,
                    this@MainActivity
                )
            )
        }
    }

    /**
     * Broadcasts are ignored while logged out; otherwise only the first extra found is acted on,
     * checked in the order rid, notification_id, camera_push.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!viewModel.loginRepository.isLoggedIn()) return
            if (intent.hasExtra("rid")) {
                // hasExtra was true, so the extras exist and id is non-null here; a rid stored as
                // another type reads as 0.
                val id = intent.extras?.getInt("rid")
                if (id != null) {
                    // The facility change is launched without waiting, so openPage below runs
                    // before it finishes.
                    viewModel.launch { viewModel.changeFacility(id) }
                    openPage(R.id.mainFragment)
                }
            } else if (intent.hasExtra("notification_id")) {
                val id = intent.extras?.getString("notification_id")
                val bundle = Bundle().apply {
                    putString("notification_id", id)
                }
                openPage(R.id.chatFragment, bundle)
            } else if (intent.hasExtra("camera_push")) {
                val action = intent.extras?.getParcelable<CameraPushAction>("camera_push")
                if (action != null) {
                    // The camera list's arguments, as the PIN screen hands them on for a camera push.
                    val bundle = Bundle().apply {
                        putIntArray("idCameras", null)
                        putParcelable("camera", action)
                        putBoolean("openFromPush", true)
                    }
                    // The action code, read as an int, is used as the id of the notification to
                    // cancel.
                    val actionCode = action.actionCode.toIntOrZero()
                    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(actionCode)
                    // navigate rather than openPage, so the camera screen is pushed on top of the
                    // current back stack instead of replacing the graph.
                    navController.navigate(R.id.dorvoTixFragment, bundle)
                }
            }
        }
    }

    override fun showLoading() {
        viewModel.launch { viewModel.updateCounter() }
    }

    override fun hideLoading() {
        // lateinit lets the callbacks refer to the dialog they belong to; demo is assigned before
        // show, so it is set by the time a callback can run.
        lateinit var demo: DemoDialog
        demo = DemoDialog(
            this,
            onCloseDemo = {
                demo.dismiss()
                clear()
                clear()
                openPage(R.id.loginFragment)
            },
            onBecomeCustomer = {
                try {
                    // When no app can handle ACTION_VIEW for the link, the exception is swallowed
                    // and the tap does nothing.
                    startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://www.vendor.example/")
                        }
                    )
                } catch (e: ActivityNotFoundException) {
                    /* ignore */
                }
            }
        )
        demo.show()
    }

    override fun showPageAt(page: Int, keepOrientation: Boolean) {
        // 1 means auto-rotate is on; 0 is used when the setting cannot be read.
        val userRotate = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        )
        // page itself becomes the requested orientation unless the unlock case holds: page 1,
        // auto-rotate on and keepOrientation false gives UNSPECIFIED, while page 1 with
        // keepOrientation true requests 1, which is SCREEN_ORIENTATION_PORTRAIT.
        requestedOrientation = if (page == 1 && userRotate == 1 && !keepOrientation)
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else page
    }

    /**
     * Only data strings that match WEB_URL are handled; the last path segment becomes the TOKEN
     * argument, so a link ending in /abc123 passes "abc123" and a link without a path passes "".
     */
    fun handleDeepLinks(intent: Intent?) {
        intent?.dataString?.let {
            if (Patterns.WEB_URL.matcher(it).matches()) {
                val bundle = Bundle().apply {
                    putString("TOKEN", Uri.parse(it).lastPathSegment ?: "")
                }
                navController.navigate(R.id.changePasswordFragment, bundle)
            }
        }
    }

    override fun clear() {
        viewModel.launch { viewModel.clearState() }
    }

    override fun selectItem(index: Int) {
        // index counts the bar's menu items in order.
        binding.bottomNavigationView.menu.getItem(index).isChecked = true
    }

    /**
     * Inflates a fresh graph whose start is destination and sets it, so the old back stack is
     * replaced and args become the start destination's arguments.
     */
    override fun openPage(destination: Int, args: Bundle?) {
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
            setStartDestination(destination)
        }
        // Navigation 2.7 keeps the back stack when the new graph equals the current one (the same
        // start destination): the stack is then popped back to that start.
        if (navController.graph.startDestinationId == destination) navController.popBackStack(destination, false)
        navController.setGraph(navGraph, args)
    }

    /**
     * Clears the stored state and then returns to the login page as a new graph.
     */
    override fun dismiss() {
        clear()
        openPage(R.id.loginFragment, null)
    }

    fun setChatsBadgeCount(count: Int) {
        // The chat badge always sits on the third menu item.
        val messageIcon = binding.bottomNavigationView.menu.getItem(2).itemId
        // A count of 0 hides the badge; the badge object itself is kept.
        if (count != 0) {
            val notificationsBadge = binding.bottomNavigationView.getOrCreateBadge(messageIcon)
            notificationsBadge.apply {
                isVisible = true
                backgroundColor = baseContext.getColorCompat(R.color.badgeSelectedBackgroundColor)
                // The badge shows at most five characters.
                maxCharacterCount = 5
                verticalOffset = 20
                number = count
            }
        } else
            binding.bottomNavigationView.getOrCreateBadge(messageIcon).isVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 991 is handled, and other result codes are ignored. RESULT_OK with
        // missing data, or data that yields no PaymentData, makes no processPayment call at all.
        if (requestCode == 991) {
            when (resultCode) {
                RESULT_OK -> {
                    val paymentData = data?.let { PaymentData.getFromIntent(it) }
                    paymentData?.let {
                        // The token is read from paymentMethodData.tokenizationData.token. Bad
                        // JSON or a missing key sends null instead, and so does an exception
                        // thrown inside processPayment(token).
                        kotlin.runCatching {
                            val paymentMethodData = JSONObject(it.toJson())
                                .getJSONObject("paymentMethodData")
                            val token = paymentMethodData
                                .getJSONObject("tokenizationData")
                                .getString("token")
                            viewModel.processPayment(token)
                        }.onFailure {
                            viewModel.processPayment(null)
                        }
                    }
                }

                AutoResolveHelper.RESULT_ERROR -> {
                    viewModel.processPayment(null)
                }

                RESULT_CANCELED -> {
                    viewModel.processPayment(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView add content.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(ExitSharedElementCallback())

        window.setSharedElementsUseOverlay(false)
        super.onCreate(savedInstanceState)
        // Blocks the main thread until the stored value and the dark-mode flag are read, so the
        // theme is set before the layout inflates.
        runBlocking {
            viewModel.dataStore.getResult(stringPreferencesKey("TIME_ZONE_ID"))?.let { App.pendingVersion = it }
            val darkMode = viewModel.isDarkMode()
            if (darkMode) {
                setTheme(R.style.darkTheme)
            } else setTheme(R.style.lightTheme)
        }
        // Registered on baseContext, with no export, and unregistered from the same context in
        // onDestroy.
        ContextCompat.registerReceiver(
            baseContext,
            pushReceiver,
            IntentFilter("PUSH_MAIN_FRAGMENT_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        setContentView(R.layout.activity_main)
        binding.outOfInternetContainer.outOfInternetCloseButton.setOnClickListener {
            binding.outOfInternetContainer.container.isVisible = false
        }
        val menu = binding.bottomNavigationView.menu
        // Each item's view in the bar is looked up by the item's id, and LongClickBlocker is set
        // on it.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            binding.bottomNavigationView.findViewById<View>(item.itemId).setOnLongClickListener(LongClickBlocker)
        }
        binding.bottomNavigationView.setOnItemSelectedListener(ItemSelectedListener(this))
        viewModel.chatsCounters.observe(this) {
            // The badge shows total plus unread, so 3 and 2 show 5.
            val chatsCount = it.total + it.unread
            setChatsBadgeCount(chatsCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must use the same context the receiver was registered on, or unregistering throws
        // IllegalArgumentException.
        baseContext.unregisterReceiver(pushReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLinks(intent)
    }

    override fun onResume() {
        super.onResume()
        // Stays true from resume to the next onStop, which sets it back to false.
        App.pendingVersionSet = true
        // Restart the app when it returns after more than two minutes in the background
        val currentMillis = Calendar.getInstance().timeInMillis
        lastStoppedAt?.let {
            // Stopped at 100000 ms and resumed at 230000 ms: 130000 > 120000, so the app restarts.
            // Resumed at 200000 ms instead, the stamp is cleared.
            if (currentMillis - it > 2 * 60 * 1000) {
                val app = packageName
                // With no launch activity, error throws IllegalStateException here.
                val intent = packageManager.getLaunchIntentForPackage(app)
                    ?: error("Unable to determine default activity for $app. Does an activity specify the DEFAULT category in its intent filter?")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // ProcessPhoenix reads these extras: the launch intent to start again, and this
                // process's pid to end.
                val restartIntent = Intent(this, ProcessPhoenix::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putParcelableArrayListExtra(
                        "phoenix_restart_intents",
                        ArrayList(listOf(intent))
                    )
                    putExtra(
                        "phoenix_main_process_pid",
                        android.os.Process.myPid()
                    )
                }
                startActivity(restartIntent)
            } else lastStoppedAt = null
        }
        // Deep links in the activity's current intent are handled on resume as well as in
        // onNewIntent; the link data is then cleared so it is handled only once.
        handleDeepLinks(intent)
        intent?.data = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the receiver is live only while the activity is
        // started.
        baseContext.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onStop() {
        App.pendingVersionSet = false
        baseContext.unregisterReceiver(connectivityReceiver)
        // The stamp is taken before super.onStop and compared in onResume.
        lastStoppedAt = Calendar.getInstance().timeInMillis
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val autoRotateOn = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        )
        // Unlocks rotation only when the window has focus, auto-rotate is on and the current page
        // is the camera player; otherwise the current orientation stays.
        if (hasFocus && autoRotateOn == 1 && navController.currentDestination?.id == R.id.cameraPlayerFragment) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun setBackgrounds(drawable: Array<ColorDrawable?>, isDark: Boolean) {
        // The given drawables become the layers of the bar's background, and startTransition(250)
        // below crossfades them over 250 ms.
        val transitionDrawable = TransitionDrawable(
            drawable
        ).also {
            binding.bottomNavigationView.background = it
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            transitionDrawable.startTransition(250)
            // Status bar icons are dark in light mode and light in dark mode.
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = !isDark
        }
        val color = if (isDark) R.color.backgroundColorsDark else R.color.backgroundColorsLight
        val textColor = if (isDark) R.color.textColorPrimaryDark else R.color.textColorPrimaryLight
        val primaryColor = baseContext.getColorCompat(color)
        val textPrimaryColor = baseContext.getColorCompat(textColor)
        // The status bar and the offline banner take the theme's background colour, and the banner
        // title takes its primary text colour.
        window.statusBarColor = primaryColor
        binding.outOfInternetContainer.container.setBackgroundColor(primaryColor)
        binding.outOfInternetContainer.titleView.setTextColor(textPrimaryColor)
    }

    /**
     * Reads the activity's own intent, not a broadcast, in the same rid, notification_id,
     * camera_push order. A rid awaits changeFacility and gives CloseEvent. A notification opens
     * the chat and gives RetryEvent. A camera push cancels its notification and gives
     * CameraPushEvent, or CloseEvent when the action is missing. No extra gives CloseEvent.
     * runBlocking blocks the calling thread throughout.
     */
    override fun getState(): ActivityEvent {
        return runBlocking {
            when {
                intent.hasExtra("rid") -> {
                    val id = intent.extras?.getInt("rid")
                    if (id != null)
                        viewModel.changeFacility(id)
                    ActivityEvent.CloseEvent
                }

                intent.hasExtra("notification_id") -> {
                    val id = intent.extras?.getString("notification_id")
                    val bundle = Bundle().apply {
                        putString("notification_id", id)
                    }
                    openPage(R.id.chatFragment, bundle)
                    ActivityEvent.RetryEvent
                }

                intent.hasExtra("camera_push") -> {
                    val action = intent.extras?.getParcelable<CameraPushAction>("camera_push")
                    val actionCode = action?.actionCode.toIntOrZero()
                    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(actionCode)
                    action?.let { ActivityEvent.CameraPushEvent(action) } ?: ActivityEvent.CloseEvent
                }

                else -> ActivityEvent.CloseEvent
            }
        }
    }

    override fun setVisible(isVisible: Boolean) {
        if (isVisible) {
            // One non-cancelable dialog at a time: a dialog already shown is the one kept, and the one dismissed on false.
            if (progressDialog?.isShowing == true) return
            // Inflated without a parent; the dialog supplies one when it shows the view.
            val view = layoutInflater.inflate(R.layout.dialog_progress, null)
            val builder = AlertDialog.Builder(this, R.style.customProgressDialog)
            builder.setView(view)
            builder.setCancelable(false)
            progressDialog = builder.create()
            progressDialog?.show()
        } else if (!isVisible) {
            // The reference is kept, so a later true call sees isShowing false and builds a new
            // dialog.
            progressDialog?.dismiss()
        }
    }

    override fun refresh() {
        // Resets the graph to start at the main page.
        openPage(R.id.mainFragment)
    }

    override fun setEnabled(isVisible: Boolean) {
        // Despite its name, this shows or hides the bottom navigation bar.
        binding.bottomNavigationView.setVisible(isVisible)
    }
}
