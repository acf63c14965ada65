/*
 * Shows a date label and a time label side by side, both formatted from selectedTime, which starts
 * at construction time. Tapping the date opens a Material date picker, and tapping the time opens
 * a 24-hour clock picker. Each OK merges the picked fields into selectedTime through
 * setSelectedDate, which refreshes both labels and then notifies the DateChangeListener. A picker
 * is shown only when findFragmentManager reaches an AppCompatActivity from the view's context;
 * otherwise the tap does nothing.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.cyrafen.krona.R
import androidx.appcompat.app.AppCompatActivity
import util.format
import util.dpToPx
import util.setOnClick
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateTimeButton(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    internal val pickerTag = DateTimeButton::class.java.simpleName
    internal val millisecond = 14

    /**
     * Captured once at construction; seeds both labels and selectedTime.
     */
    internal val initialDate = Date()

    /**
     * Epoch milliseconds of the current choice, the single source for the labels, the pickers'
     * start values, dateConverted and date.
     */
    internal var selectedTime: Long
    private lateinit var dateTextView: TextView
    private lateinit var timeTextView: TextView

    private var dateChangeListener: DateChangeListener? = null

    init {
        val padding = 16.dpToPx
        setPadding(padding, padding, padding, padding)

        dateTextView = TextView(context, null, 0, R.style.actionText).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            // A new dialog is built on every tap, starting at the current selectedTime.
            setOnClick {
                val fragmentManager = findFragmentManager(context)
                if (fragmentManager != null) {
                    val datePicker = MaterialDatePicker.Builder.datePicker()
                        .setSelection(selectedTime)
                        .build()
                    // The picker's selection (UTC midnight) supplies only the year, month and
                    // day. The time of day carries over from selectedTime.
                    datePicker.addOnPositiveButtonClickListener {
                        // Reading the selection in UTC keeps the picked calendar day; a local read
                        // of UTC midnight falls on the previous day in zones west of UTC.
                        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        picked.timeInMillis = it
                        val calendarInstance = Calendar.getInstance()
                        calendarInstance.time = Date(selectedTime)
                        // set(year, month, day) leaves hour, minute, second and millisecond from
                        // selectedTime untouched.
                        calendarInstance.set(
                            picked.get(Calendar.YEAR),
                            picked.get(Calendar.MONTH),
                            picked.get(Calendar.DAY_OF_MONTH)
                        )
                        setSelectedDate(calendarInstance.timeInMillis)
                    }
                    datePicker.show(fragmentManager, pickerTag)
                }
            }
            text = format(initialDate, 25)
        }
        addView(dateTextView)

        timeTextView = TextView(context, null, 0, R.style.actionText).apply {
            text = format(initialDate, 19)
            setOnClick {
                showTimePicker()
            }
        }
        addView(timeTextView)

        // The click lambdas above read selectedTime only when tapped, after this assignment has
        // run.
        selectedTime = initialDate.time
    }

    /**
     * Updates the labels, stores the value, then notifies last, so a listener reading date sees
     * the new value.
     */
    internal fun setSelectedDate(selected: Long) {
        setDateText(selected)
        setTimeText(selected)
        selectedTime = selected
        dateChangeListener?.onDateChanged()
    }

    internal fun showTimePicker() {
        val fragmentManager = findFragmentManager(context)
        if (fragmentManager != null) {
            // Start hour and minute come from parsing the formatted selectedTime, so that text
            // must be a plain integer for toInt.
            val startHour = format(Date(selectedTime), 26).toInt()
            val startMinute = format(Date(selectedTime), 27).toInt()

            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .setHour(startHour)
                .setMinute(startMinute)
                .build()
            picker.addOnPositiveButtonClickListener { applyPickedTime(picker) }
            picker.show(fragmentManager, pickerTag)
        }
    }

    /** The time picker's OK (also reached through app.ui.history.ViewClickListener's default kind). */
    fun applyPickedTime(picker: MaterialTimePicker) {
        // Keeps the date and seconds of selectedTime, replaces hour and minute, and sets
        // milliseconds to the fixed millisecond value.
        val calendarInstance = Calendar.getInstance()
        calendarInstance.time = Date(selectedTime)
        calendarInstance.set(Calendar.HOUR_OF_DAY, picker.hour)
        calendarInstance.set(Calendar.MINUTE, picker.minute)
        calendarInstance.set(Calendar.MILLISECOND, millisecond)
        setSelectedDate(calendarInstance.timeInMillis)
    }

    private fun setDateText(l: Long) {
        val date = Date(l)
        dateTextView.text = format(date, 25)
    }

    private fun setTimeText(l: Long) {
        val date = Date(l)
        timeTextView.text = format(date, 19)
    }

    /**
     * Unwraps ContextThemeWrapper base contexts until an AppCompatActivity is reached. Any other context ends the
     * search with null.
     */
    fun findFragmentManager(context: Context): FragmentManager? = when (context) {
        is AppCompatActivity -> context.supportFragmentManager
        is ContextThemeWrapper -> findFragmentManager(context.baseContext)
        else -> null
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setDateChangeListener(listener: DateChangeListener) {
        dateChangeListener = listener
    }

    interface DateChangeListener {
        fun onDateChanged()
    }

    /**
     * Truncating division: 5999 ms gives 5.
     */
    val dateConverted: Long
        get() = selectedTime / 1000

    val date: Long
        get() = selectedTime
}
