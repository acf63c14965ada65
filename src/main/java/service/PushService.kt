/*
 * Turns Firebase data messages into system notifications and passes refreshed tokens to
 * savePushTokenBlock. onMessageReceived checks the payload for rid, then notification_id, then
 * camera_pk, and the first key found picks the extras for the tap intent. Whether a tap sends a
 * broadcast or opens the app depends on three App flags. On the app-opening paths the service also
 * sends a broadcast at once, when the message arrives. Archive camera pushes get a custom expanded
 * view with a preview image that Glide loads synchronously; all other pushes use big-text style,
 * and every notification is posted on the "main" channel.
 */
package service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraPushAction
import com.cyrafen.krona.ui.activity.MainActivity

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.push.savePushTokenBlock

import repository.PushRepository

import util.toBooleanOrFalse
import util.toIntOrZero

/**
 * KoinComponent lets the by inject() delegate below resolve pushRepository from Koin, lazily on
 * first access.
 */
class PushService : FirebaseMessagingService(), KoinComponent {

    val pushRepository: PushRepository by inject()

    /**
     * Firebase calls this on a background worker thread, which is why the blocking Glide get()
     * further down can run here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val context: Context = applicationContext
        // The data map skips the reserved keys (google.*, gcm.*, from, message_type, collapse_key)
        with(remoteMessage.data) {
            // A missing key makes getOrDefault return the null default, and orEmpty turns that
            // into "", so title and message are never null.
            val title = getOrDefault("title", null)?.toString().orEmpty()
            val message = getOrDefault("message", null)?.toString().orEmpty()
            // Elapsed milliseconds since boot, truncated to Int. It is used as the notification id
            // and as the camera push order. After about 24.8 days of uptime it wraps to negative
            // values; for example, 3,000,000,000 ms becomes -1,294,967,296.
            val push_order = SystemClock.elapsedRealtime().toInt()
            val intent: Intent
            val mainPendingIntent: PendingIntent

            // Key priority is rid, then notification_id, then camera_pk. A payload that holds both
            // rid and camera_pk takes this branch.
            if (containsKey("rid")) {
                val rid =
                    getOrDefault("rid", null)?.toString()?.toIntOrNull()
                // The broadcast path needs pendingTagSet false, pendingTag non-null and
                // pendingVersionSet true; any other combination falls to the activity path.
                if (!App.pendingTagSet && App.pendingTag != null && App.pendingVersionSet) {
                    intent = Intent("PUSH_MAIN_FRAGMENT_ACTION")
                    intent.putExtra("rid", rid)
                    // The request code is drawn from 0..99, e.g. 0.537 * 100 = 53.7, which becomes
                    // 53. If an equal intent reuses a code, FLAG_UPDATE_CURRENT overwrites the
                    // extras of the earlier PendingIntent.
                    mainPendingIntent = PendingIntent.getBroadcast(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    // The launcher intent is preferred. The CLEAR_TOP/NEW_TASK/CLEAR_TASK flags
                    // apply only to the MainActivity fallback, because apply is bound to that
                    // constructor inside the elvis. The outer apply adds the extra to whichever
                    // intent wins.
                    intent = (context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    ) ?: Intent(
                        context, MainActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }).apply { putExtra("rid", rid) }
                    // This broadcast goes out as soon as the push arrives, not on tap, and carries
                    // the same rid extra.
                    context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION").apply { putExtra("rid", rid) })
                    // On API 31+ a mutability flag must be given explicitly; this path uses
                    // FLAG_MUTABLE, while the broadcast path uses FLAG_IMMUTABLE.
                    mainPendingIntent = PendingIntent.getActivity(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else if (containsKey("notification_id")) {
                val notificationId =
                    getOrDefault("notification_id", null)?.toString()
                if (!App.pendingTagSet && App.pendingTag != null && App.pendingVersionSet) {
                    intent = Intent("PUSH_MAIN_FRAGMENT_ACTION")
                    intent.putExtra("notification_id", notificationId)
                    mainPendingIntent = PendingIntent.getBroadcast(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    intent = (context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    ) ?: Intent(
                        context, MainActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }).apply { putExtra("notification_id", notificationId) }
                    context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION").apply { putExtra("notification_id", notificationId) })
                    mainPendingIntent = PendingIntent.getActivity(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else if (containsKey("camera_pk")) {
                val cameraPk =
                    getOrDefault("camera_pk", null)?.toString()?.toIntOrNull().toIntOrZero()
                // Parsed in base 10. A missing, non-numeric or out-of-range value such as
                // "99999999999999999999" gives 0L.
                val time =
                    getOrDefault("time", null)?.toString()?.toLongOrNull(10) ?: 0L
                // String.toBoolean is true only for "true", ignoring case, so "1" or "yes" counts
                // as false.
                val isArchive =
                    getOrDefault("archive", null)?.toString()?.toBoolean().toBooleanOrFalse()
                // Carries push_order, the same value used as the notification id below.
                val cameraPush = CameraPushAction(cameraPk, time, push_order)

                if (isArchive) {
                    if (!App.pendingTagSet && App.pendingTag != null && App.pendingVersionSet) {
                        intent = Intent("PUSH_MAIN_FRAGMENT_ACTION")
                        intent.putExtra("camera_push", cameraPush)
                        mainPendingIntent = PendingIntent.getBroadcast(
                            context, (Math.random() * 100).toInt(), intent,
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    } else {
                        intent = (context.packageManager.getLaunchIntentForPackage(
                            context.packageName
                        ) ?: Intent(
                            context, MainActivity::class.java
                        ).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }).apply { putExtra("camera_push", cameraPush) }
                        context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION").apply { putExtra("camera_push", cameraPush) })
                        mainPendingIntent = PendingIntent.getActivity(
                            context, (Math.random() * 100).toInt(), intent,
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                } else {
                    // A non-archive camera push opens the app with no camera extras, and its
                    // broadcast carries no extras either.
                    intent = (context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    ) ?: Intent(
                        context, MainActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION"))
                    mainPendingIntent = PendingIntent.getActivity(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else {
                // Fallback for payloads with none of the three keys: a plain app launch plus an
                // empty broadcast.
                intent =
                    (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(
                        context,
                        MainActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION"))
                mainPendingIntent = PendingIntent.getActivity(
                    context, (Math.random() * 100).toInt(), intent,
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channelGroupId = "main"
            // Runs on every message. Creating a channel whose id already exists does not reset
            // user settings; it may only update the name.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelGroupId,
                    "Основные",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            // The builder's content values and setDefaults apply to both notification styles
            // chosen below.
            val builder = NotificationCompat.Builder(context, channelGroupId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle(title)
            builder.setContentText(message)
            // The notification is removed from the shade once the user taps it.
            builder.setAutoCancel(true)
            builder.setContentIntent(mainPendingIntent)

            // isArchive lives only in the camera branch, so the condition is read from the map
            // again. With rid, camera_pk and archive=true all present, the tap intent carries rid
            // while this custom view is still built.
            if (containsKey("camera_pk") && getOrDefault("archive", null)?.toString()?.toBoolean().toBooleanOrFalse()) {
                val previewUrl = getOrDefault("preview", null)?.toString()
                val bitmap: Bitmap? = try {
                    // submit returns a FutureTarget, and get blocks until the image loads or
                    // fails.
                    val futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(previewUrl)
                        .submit()
                    val bitmap = try {
                        futureTarget.get()
                    } finally {
                        // finally clears the target whether get returned or threw, so Glide can
                        // release its request.
                        Glide.with(context).clear(futureTarget)
                    }
                    bitmap
                } catch (e: CancellationException) {
                    e.printStackTrace()
                    null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    null
                }

                // The expanded layout repeats title and message, because a custom big view
                // replaces the standard expanded text.
                val notificationLayout =
                    RemoteViews(context.packageName, R.layout.push_notification_expanded)
                notificationLayout.setTextViewText(
                    R.id.pushNotificationTitleView,
                    title
                )
                notificationLayout.setTextViewText(
                    R.id.pushNotificationBodyView,
                    message
                )
                // Without a bitmap, the image view keeps whatever the layout defines.
                if (bitmap != null) {
                    notificationLayout.setImageViewBitmap(
                        R.id.pushNotificationBigImageView,
                        bitmap
                    )
                }
                // The whole custom layout responds to taps with the same PendingIntent as the
                // notification body.
                notificationLayout.setOnClickPendingIntent(
                    R.id.pushNotificationLayout,
                    mainPendingIntent
                )

                builder.setCustomBigContentView(notificationLayout)
                // Posting under the elapsed-time id gives each push its own notification, unless
                // two arrive in the same millisecond.
                notificationManager.notify(push_order, builder.build())
            } else {
                // When expanded, the full message is shown instead of a single truncated line.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message)
                bigTextStyle.setBigContentTitle(title)

                builder.setStyle(bigTextStyle)
                notificationManager.notify(push_order, builder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the service thread until the coroutine from savePushTokenBlock(token)
        // completes.
        runBlocking(block = savePushTokenBlock(token))
    }
}
