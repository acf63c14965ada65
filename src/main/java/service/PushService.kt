package service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.SystemClock
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraPushAction
import com.cyrafen.krona.ui.activity.MainActivity

import d0.o
import d0.p_2

import j8.v_2

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import jd.e_2

import jg.c0_2

import notifications.PushMessageHandler

import app.push.SavePushTokenContinuation

import repository.PushRepository

import util.toBooleanOrFalse
import util.toIntOrZero

import yh.a_2

class PushService : FirebaseMessagingService(), a_2 {

    @JvmField
    val koinLazy: e_2 = a6.a_2.q0(1) {
        (a().a as hi.a_2).a().a(PushRepository::class, null, null)
    }

    @JvmField
    val messageHandler = PushMessageHandler()


    override fun onMessageReceived(remoteMessage: v_2) {
        val context: Context = applicationContext
        // Build the data map from the bundle once, skipping reserved keys
        if (remoteMessage.q == null) {
            val bundle: BaseBundle = remoteMessage.p
            val dataMap = q.a_2<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key"
                    ) {
                        dataMap.put(key, value)
                    }
                }
            }
            remoteMessage.q = dataMap
        }
        with(remoteMessage.q) {
            val title = getOrDefault("title", null)?.toString().orEmpty()
            val message = getOrDefault("message", null)?.toString().orEmpty()
            val push_order = SystemClock.elapsedRealtime().toInt()
            val intent: Intent
            val mainPendingIntent: PendingIntent

            if (containsKey("rid")) {
                val rid =
                    getOrDefault("rid", null)?.toString()?.toIntOrNull()
                if (!App.pendingTagSet && App.pendingTag != null && App.pendingVersionSet) {
                    intent = Intent("PUSH_MAIN_FRAGMENT_ACTION")
                    intent.putExtra("rid", rid)
                    mainPendingIntent = PendingIntent.getBroadcast(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    intent = (context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    ) ?: Intent(
                        context, MainActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }).apply { putExtra("rid", rid) }
                    context.sendBroadcast(Intent("PUSH_MAIN_FRAGMENT_ACTION").apply { putExtra("rid", rid) })
                    mainPendingIntent = PendingIntent.getActivity(
                        context, (Math.random() * 100).toInt(), intent,
                        if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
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
                        if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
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
                        if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else if (containsKey("camera_pk")) {
                val cameraPk =
                    getOrDefault("camera_pk", null)?.toString()?.toIntOrNull().toIntOrZero()
                val time =
                    getOrDefault("time", null)?.toString()?.toLongOrNull(10) ?: 0L
                val isArchive =
                    getOrDefault("archive", null)?.toString()?.toBoolean().toBooleanOrFalse()
                val cameraPush = CameraPushAction(cameraPk, time, push_order)

                if (isArchive) {
                    if (!App.pendingTagSet && App.pendingTag != null && App.pendingVersionSet) {
                        intent = Intent("PUSH_MAIN_FRAGMENT_ACTION")
                        intent.putExtra("camera_push", cameraPush)
                        mainPendingIntent = PendingIntent.getBroadcast(
                            context, (Math.random() * 100).toInt(), intent,
                            if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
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
                            if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                } else {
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
                        if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else {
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
                    if (android.os.Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channelGroupId = "main"
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelGroupId,
                    "Основные",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            val builder = p_2(context, channelGroupId)

            @Suppress("DEPRECATION") builder.t.run {
                defaults = -1
                flags = flags or Notification.FLAG_SHOW_LIGHTS
                icon = R.mipmap.ic_launcher
            }
            builder.e(title)
            builder.d(message)
            builder.c(true)
            builder.g = mainPendingIntent

            if (containsKey("camera_pk") && getOrDefault("archive", null)?.toString()?.toBoolean().toBooleanOrFalse()) {
                val previewUrl = getOrDefault("preview", null)?.toString()
                val bitmap: Bitmap? = try {
                    val futureTarget = Glide.with(context)
                        .b()  // as Bitmap
                        .load(previewUrl)
                        .J()
                    val bitmap = futureTarget.get()
                    Glide.with(context).clear(futureTarget)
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
                if (bitmap != null) {
                    notificationLayout.setImageViewBitmap(
                        R.id.pushNotificationBigImageView,
                        bitmap
                    )
                }
                notificationLayout.setOnClickPendingIntent(
                    R.id.pushNotificationLayout,
                    mainPendingIntent
                )

                builder.q = notificationLayout
                notificationManager.notify(push_order, builder.a())
            } else {
                val bigTextStyle = o()
                bigTextStyle.d(message)
                bigTextStyle.b = p_2.b(title)

                builder.g(bigTextStyle)
                notificationManager.notify(push_order, builder.a())
            }
        }
    }

    override fun onNewToken(token: String) {
        c0_2.h(SavePushTokenContinuation(this, token, null))
    }

    override fun a(): xh.a_2 = t4.b_2.q0 ?: error("KoinApplication has not been started")
}
