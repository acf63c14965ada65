/*
 * Inflates the alarm button layout and holds the state its helpers share: a main-thread coroutine
 * scope, the countdown job, secondsLeft starting at 3 and the alarmFinished flag. setOnTouchAction
 * builds one animator set that scales activateAlarmView to 1.21 on both axes. It hands that set,
 * the binding, this button and the end callback to a touch listener on alarmButton.
 * AlarmCountdownTask and AlarmAnimationEndListener read and write these public fields directly.
 */
package com.cyrafen.krona.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.AlarmButtonBinding
import com.cyrafen.krona.R
import krona.listeners.DeltaAlarmButtonTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class DeltaAlarmButton(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * SupervisorJob lets a failed child fail alone without cancelling other coroutines in the
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var countdownJob: Job? = null
    var alarmFinished = false
    /**
     * AlarmCountdownTask decrements this toward 0, and AlarmAnimationEndListener ends the alarm
     * only at 0.
     */
    var secondsLeft = 3

    val binding: AlarmButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_alarm_button, this, true)
        val activateAlarmView = ViewBindings.findChildViewById<ImageView>(view, R.id.activateAlarmView)
            ?: missingView(view, R.id.activateAlarmView)
        val alarmButton = ViewBindings.findChildViewById<ImageView>(view, R.id.alarmButton)
            ?: missingView(view, R.id.alarmButton)
        val layout = view as FrameLayout
        // Checked only for presence; borderView is not passed to the binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.borderView)
            ?: missingView(view, R.id.borderView)
        val timeView = ViewBindings.findChildViewById<TextView>(view, R.id.timeView)
            ?: missingView(view, R.id.timeView)
        binding = AlarmButtonBinding(layout, activateAlarmView, alarmButton, layout, timeView)
    }

    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchAction(onEnd: () -> Unit) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(binding.activateAlarmView, View.SCALE_X, 1.21f),
            ObjectAnimator.ofFloat(binding.activateAlarmView, View.SCALE_Y, 1.21f)
        )
        binding.alarmButton.setOnTouchListener(DeltaAlarmButtonTouchListener(binding, animatorSet, this, onEnd))
    }
}
