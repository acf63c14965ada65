package com.cyrafen.krona

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.input.ZentarixSdk
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.cloud.CloudServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would: the back end's stand-in (stubs/backend) on this machine, the app's
 * base URL (system property krona.baseUrl) pointed at it, the video cloud's stand-in (stubs/cloud) with the app's
 * cloud hosts (ZentarixSdk's settings) pointed at it, the manifest's Application (Robolectric creates it), then the
 * MAIN/LAUNCHER activity, runs the main looper for a while, prints the visible texts of every window
 * and saves a PNG of the screen. Run: mvn -B -Pstart test  (excluded from the plain test run).
 * -Dstart.idle=<ms> (default 3000) -Dstart.png=<file> (default target/app-start.png).
 * The pom turns on Robolectric's native graphics (robolectric.graphicsMode=NATIVE) on x86 only: the pinned native
 * runtime has no Linux Arm library, so on Arm the texts are printed and no PNG is drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        /** The app's base-URL setting (app.di.AppModuleDef.BASE_URL_PROPERTY), read where Retrofit is built. */
        const val BASE_URL = "krona.baseUrl"
        private var backend: BackendServer? = null
        private var cloud: CloudServer? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().also { System.setProperty(BASE_URL, it.baseUrl()) }
            println("BACK END ${backend!!.baseUrl()}")
            cloud = CloudServer.start().also {
                System.setProperty(ZentarixSdk.API_URL_PROPERTY, it.url())
                System.setProperty(ZentarixSdk.STREAMING_URL_PROPERTY, it.url())
            }
            println("VIDEO CLOUD ${cloud!!.url()}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(BASE_URL)
            cloud?.stop()
            System.clearProperty(ZentarixSdk.API_URL_PROPERTY)
            System.clearProperty(ZentarixSdk.STREAMING_URL_PROPERTY)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in AndroidManifest.xml")
        launch.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("START ${app.javaClass.name} -> ${info.name}")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        // Settles in real time too: the app's work on background threads (DataStore, network) posts back to the main looper.
        val settleUntil = System.currentTimeMillis() + System.getProperty("start.idle", "3000").toLong()
        while (System.currentTimeMillis() < settleUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val wm = WindowManagerGlobal.getInstance()
        val base = activity.window.decorView
        val roots = listOf(base) + wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown && it !== base }
        for (root in roots) {
            println("--- window ${root.javaClass.simpleName} ${root.width}x${root.height}")
            texts(root).forEach { println("  $it") }
        }

        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            println("PNG not drawn: Robolectric's native graphics are off on ${System.getProperty("os.arch")}")
            return
        }
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val screen = Rect(0, 0, base.width, base.height)
        for (root in roots) {           // activity first, then dialogs and sheets: dimmed behind, placed by gravity
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (root !== base && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect()
            Gravity.apply(lp?.gravity ?: Gravity.NO_GRAVITY, root.width, root.height, screen, lp?.x ?: 0, lp?.y ?: 0, at)
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); root.draw(canvas); canvas.restore()
        }
        val png = File(System.getProperty("start.png", "target/app-start.png"))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val colors = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            .distinct().size
        println("PNG ${png.absolutePath} ${bitmap.width}x${bitmap.height}, $colors colours" +
            if (colors <= 1) " (BLANK: graphics mode not native?)" else "")
        check(colors > 1) { "blank screenshot" }
    }

    /** Texts a person sees: shown TextViews (buttons, fields: text, else hint) and content descriptions. */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown) return out
        if (v is TextView) {
            val t = v.text?.toString().orEmpty().ifEmpty { v.hint?.let { "($it)" } ?: "" }
            if (t.isNotBlank()) out += "${v.javaClass.simpleName}: ${t.replace('\n', ' ')}"
        } else v.contentDescription?.let { if (it.isNotBlank()) out += "${v.javaClass.simpleName} [$it]" }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
}
