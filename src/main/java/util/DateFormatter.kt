/*
 * Formats and parses dates by integer pattern codes that AppUtils.dateFormatPattern turns into
 * pattern strings. It uses SimpleDateFormat for java.util.Date and Joda-Time where a display zone
 * is applied, and adds a few string helpers for HTML, e-mail checks and bearer headers. Most
 * functions further down only forward to convertDateFormat, parseDate, formatDate, toSpanned or
 * orNow under other names, so their behaviour follows those. Failures that a function catches come
 * back as an empty string or null instead of an exception.
 */
@file:JvmName("DateFormatter")

package util

import android.annotation.SuppressLint
import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat
import app.util.AppUtils
import com.cyrafen.krona.App
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Drops at most one zero: "05" gives "5", "007" gives "07", and "0" gives an empty string.
 */
fun stripLeadingZero(text: String): String =
    if (text.startsWith("0")) {
        text.substring(1)
    } else {
        text
    }


@SuppressLint("SimpleDateFormat")
fun Date.formatDate(@AppUtils.DateFormatPattern to: Int): String {
    return try {
        // A new formatter is built on each call, so no SimpleDateFormat is shared across threads;
        // the device locale sets month names and digits.
        val outSdf = SimpleDateFormat(AppUtils.dateFormatPattern(to), Locale.getDefault())
        outSdf.format(this)
    } catch (e: ParseException) {
        ""
    }
}

fun DateTime.formatJodaDate(@AppUtils.DateFormatPattern to: Int): String {
    return try {
        // Prints in the zone whose ID App.pendingVersion holds, or in the device default when that
        // is null; the instant stays the same and only the printed wall-clock time moves.
        val outSdf = DateTimeFormat.forPattern(AppUtils.dateFormatPattern(to))
            .withZone(
                App.pendingVersion?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault()
            )
        outSdf.print(this)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Legacy mode puts blank lines between block elements such as paragraphs.
 */
fun String.toSpanned(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@SuppressLint("SimpleDateFormat")
fun String.convertDateFormat(
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String {
    return try {
        val inSdf = SimpleDateFormat(AppUtils.dateFormatPattern(from), Locale.getDefault())
        // Only the start of the text has to match the from pattern; a mismatch there throws
        // ParseException, which the catch turns into an empty string.
        val date = inSdf.parse(this)
        // The back end's yyyy-MM-dd (7) takes ASCII digits whatever the device's locale.
        val outSdf = SimpleDateFormat(AppUtils.dateFormatPattern(to), if (to == 7) Locale.US else Locale.getDefault())
        date?.let { outSdf.format(it) }.orEmpty()
    } catch (e: ParseException) {
        ""
    }
}

fun String.formatDateWithZone(
    @AppUtils.DateFormatPattern to: Int
): String {
    // Any exception, whether from text that doesn't match or from an unknown zone ID, gives an
    // empty string.
    return try {
        // Every '+' is removed, not just the first, and what remains must then fit the API_DATE
        // pattern.
        val dateString = if (this.contains("+")) {
            this.replace("+", "")
        } else this
        val inputFormatter =
            DateTimeFormat.forPattern(AppUtils.dateFormatPattern(AppUtils.API_DATE))
        // withZone keeps the parsed instant and only changes the zone used when printing.
        val dateTime = inputFormatter.parseDateTime(dateString)
            .withZone(App.pendingVersion?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault());

        val dateFormatter = DateTimeFormat.forPattern(AppUtils.dateFormatPattern(to))
        dateFormatter.print(dateTime)
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("SimpleDateFormat")
fun String.parseDate(
    @AppUtils.DateFormatPattern from: Int
): Date? {
    return try {
        val inSdf = SimpleDateFormat(AppUtils.dateFormatPattern(from), Locale.getDefault())
        // Text whose start doesn't match the pattern gives null rather than an exception.
        inSdf.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The receiver is milliseconds since the epoch, printed in the device's zone.
 */
fun Long.formatTimestamp(@AppUtils.DateFormatPattern pattern: Int): String =
    Date(this).formatDate(pattern)

fun String.isValidEmail(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Null becomes the time of this call, so two calls on null give different values.
 */
fun Date?.orNow(): Date = this ?: Date()

fun String.toBearerHeader(): String = "Bearer $this"

fun format(date: Date, @AppUtils.DateFormatPattern to: Int): String = date.formatDate(to)

/**
 * format, formatRange, convertDate, formatDateString and sliceDate all reduce to convertDateFormat
 * and share its empty result on bad input.
 */
fun format(
    date: String,
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String = date.convertDateFormat(from, to)

/**
 * Server text with HTML markup, ready for a TextView.
 */
fun format(html: String): Spanned = html.toSpanned()

fun formatText(html: String): Spanned = html.toSpanned()

fun formatRange(
    date: String,
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String = date.convertDateFormat(from, to)

fun convertDate(
    date: String,
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String = date.convertDateFormat(from, to)

fun parse(date: String, @AppUtils.DateFormatPattern from: Int): Date? = date.parseDate(from)

/**
 * The parsed date as a sort key; text that doesn't parse gives null, which sorts first.
 */
fun sortKey(date: String, @AppUtils.DateFormatPattern from: Int): Date? = date.parseDate(from)

fun toDate(date: Date?): Date = date.orNow()

fun normalize(date: Date?): Date = date.orNow()

/**
 * Whether the typed text is an e-mail address.
 */
fun normalize(email: String): Boolean = email.isValidEmail()

/**
 * "октября 2024" gives "Октября 2024".
 */
fun capitalize(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

// The same conversions, under the names the screens call them by.
fun String.formatDateString(
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String = convertDateFormat(from, to)

fun String.sliceDate(
    @AppUtils.DateFormatPattern from: Int,
    @AppUtils.DateFormatPattern to: Int
): String = convertDateFormat(from, to)

fun String.toFormattedText(): Spanned = toSpanned()

fun String.toDate(@AppUtils.DateFormatPattern from: Int): Date? = parseDate(from)
