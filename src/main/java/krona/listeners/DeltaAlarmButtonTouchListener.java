/*
 * Drives a press-and-hold alarm button. A press starts a three-second animation and a countdown
 * coroutine, and it attaches an end listener built from the button and the onEnd callback. A
 * release or cancel stops both and puts the button back at its resting alpha, scale and "3 сек"
 * label. The countdown job is kept on the button between the two events, so the release branch can
 * cancel the job that the press started.
 */
package krona.listeners;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrafen.krona.ui.views.AlarmAnimationEndListener;
import com.cyrafen.krona.ui.views.AlarmCountdownTask;
import com.cyrafen.krona.ui.views.DeltaAlarmButton;

import app.viewbinding.AlarmButtonBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DeltaAlarmButtonTouchListener implements View.OnTouchListener {
   public final AlarmButtonBinding binding;
   public final AnimatorSet startAnimation;
   public final DeltaAlarmButton button;
   public final Function0<Unit> onEnd;
   /**
    * Remembers the listener added on the last press so the next press can remove it first; without
    * this, each press would leave one more end listener attached to the shared animator set.
    */
   private AlarmAnimationEndListener endListener;

   public DeltaAlarmButtonTouchListener(AlarmButtonBinding binding, AnimatorSet startAnimation, DeltaAlarmButton button, Function0<Unit> onEnd) {
      this.binding = binding;
      this.startAnimation = startAnimation;
      this.button = button;
      this.onEnd = onEnd;
   }


   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      AlarmButtonBinding binding = this.binding;
      AnimatorSet startAnimation = this.startAnimation;
      DeltaAlarmButton button = this.button;
      Function0<Unit> onEnd = this.onEnd;
      // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions are consumed
      // but change nothing.
      Integer valueOf = event != null ? event.getAction() : null;
      if (valueOf != null && valueOf.intValue() == 0) {
         // Full opacity while held; the release branch restores 0.95.
         binding.container.setAlpha(1.0f);
         // Three seconds here matches the reset value of 3 seconds written on release.
         startAnimation.setDuration(3000L);
         startAnimation.start();
         AlarmCountdownTask countdown = new AlarmCountdownTask(button, binding);
         // The job is stored on the button rather than here, and the release branch reads it back
         // through getCountdownJob to cancel it.
         button.setCountdownJob(BuildersKt.launch(button.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> countdown.runCountdown(continuation)));
         // Null only before the first press.
         if (this.endListener != null) {
            startAnimation.removeListener(this.endListener);
         }
         this.endListener = new AlarmAnimationEndListener(button, onEnd);
         startAnimation.addListener(this.endListener);
      } else if (valueOf != null && (valueOf.intValue() == 1 || valueOf.intValue() == 3)) {
         binding.container.setAlpha(0.95f);
         // The animation is cancelled before the job, and the countdown is reset after both, so
         // the reset values are written last.
         startAnimation.cancel();
         Job job = button.getCountdownJob();
         if (job != null) {
            // The job may be null if no press launched one, for example when a cancel arrives
            // first.
            job.cancel(null);
         }
         button.setSecondsLeft(3);
         binding.timeView.setText(String.format("%s сек", Integer.valueOf(3)));
         binding.activateAlarmView.setScaleX(1.0f);
         binding.activateAlarmView.setScaleY(1.0f);
      }
      // Every event is consumed, even a null event; returning true for the down event is what
      // keeps the later up and cancel events coming to this listener.
      return true;
   }
}
