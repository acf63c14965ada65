package com.zentarix.sdk.core.utils

import android.annotation.SuppressLint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * {@hide}
 */
object Util {

    private val sTimeNameDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)

    /**
     * Generates file name from timestamp and prefix or from timestamp, prefix and original fileName
     * @param prefix file name prefix
     * @param time timestamp
     * @param filePath original full filepath
     * @param extension required extension for new file. If null or blank, the original file name is kept as is
     * @return generated filename
     */
    @JvmStatic
    fun fileNameTimeBased(prefix: String, time: Long, filePath: String?, extension: String?): String {
        val ext: String = when {
            filePath.isNullOrBlank() -> if (extension.isNullOrBlank()) "" else ".$extension"
            else -> {
                val file = File(filePath)
                if (extension.isNullOrBlank()) file.name else "${file.nameWithoutExtension}.$extension"
            }
        }
        // A blank extension part is dropped so the name gets no trailing separator. With filePath
        // "/a/b.jpg" and extension "png", the last part is "b.png".
        return listOfNotNull(prefix, sTimeNameDateFormat.format(Date(time)), ext.takeIf { it.isNotBlank() })
                .joinToString(separator = "-")
    }

    const val PICTURE_FILENAME_PREFIX = "picture"
    const val EXTENSION_PNG = "png"

    private var MSEC_K = 1000
    private var MINUTES_K = 60
    private var SCHEME_SEPARATOR = "://"

    @JvmStatic
    fun fixScheme(url: String, scheme: String): String {
        val schemeIndex = url.indexOf(SCHEME_SEPARATOR)
        // Any "://" anywhere keeps the url unchanged, even when its scheme differs from the given
        // one.
        return if (schemeIndex == -1) scheme + SCHEME_SEPARATOR + url else url
    }

    /**
     * Only nullness is compared: null sorts before non-null, and any two non-null values are
     * equal.
     */
    fun compare(a: Any?, b: Any?) = (a != null).compareTo(b != null)

    @SuppressLint("DefaultLocale")
    fun getTimeZone(): String {
        val now = Date()
        val tz: TimeZone = TimeZone.getDefault()
        // The offset is for the current moment, so it includes daylight saving time.
        val offsetInMillis = tz.getOffset(now.time)
        // The sign is taken off before splitting, then put back on the hours only. For example,
        // -19800000 ms gives 330 minutes, which formats as "-05:30".
        val offsetInMinutes = Math.abs(offsetInMillis / MSEC_K / MINUTES_K)
        val hours = Integer.signum(offsetInMillis) * (offsetInMinutes / MINUTES_K)
        val minutes = offsetInMinutes % MINUTES_K
        return String.format("%+03d:%02d", hours, minutes)
    }

    fun capitalize(text:String?):String? {
        return text?.capitalize()
    }

    val languageCode: String
        get() {
            val locale = Locale.getDefault()
            // Locale.US keeps the lowercase mapping from depending on the device locale.
            return locale.language.lowercase(Locale.US)
        }
}
