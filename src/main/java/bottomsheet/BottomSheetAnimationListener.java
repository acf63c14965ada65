/*
 * Forwards each frame's animated float to setInterpolation on the ShapeBackgroundDrawable held in
 * the behavior's i field, skipping frames while that field is null. The animator must produce
 * Float values, or the cast in onAnimationUpdate throws.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import support.ShapeBackgroundDrawable;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ShapeBackgroundDrawable background = this.behavior.i;
        if (background != null) {
            background.setInterpolation(floatValue);
        }
    }
}
