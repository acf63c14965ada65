/*
 * Keeps a view drawn at its old place when IME insets start animating, then slides it to its new
 * place. onStartInsetsAnimation runs first and turns the jump from startY to the new on-screen y
 * into a translation; onApplyProgress then moves that translation toward zero with the IME
 * animation's interpolated fraction.
 */
package bottomsheet;

import android.view.View;

import animation.AnimationMath;

import java.util.Iterator;
import java.util.List;

import insets.InsetsAnimation;
import insets.SystemInsets;

public final class BottomSheetInsetsCallback extends InsetsAnimation.Callback {
    public final View view;
    public int startY;
    public int startTranslationY;
    public final int[] location = new int[2];

    public BottomSheetInsetsCallback(View view) {
        this.view = view;
    }

    @Override
    public final SystemInsets onApplyProgress(SystemInsets insets, List<InsetsAnimation> list) {
        Iterator<InsetsAnimation> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            InsetsAnimation next = it.next();
            // only follow the IME animation
            if ((next.impl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY((float) AnimationMath.lerp(this.startTranslationY, 0, next.impl.getInterpolatedFraction()));
                // Only the first IME animation in the list drives the translation; the insets are
                // returned unchanged.
                break;
            }
        }
        return insets;
    }

    @Override
    public final InsetsAnimation.Bounds onStartInsetsAnimation(InsetsAnimation.Bounds bounds) {
        this.view.getLocationOnScreen(this.location);
        // startY must hold the view's on-screen y from before the layout change; e.g. 1200 before
        // and 900 now gives 300, so the view starts where it was.
        int i = this.startY - this.location[1];
        this.startTranslationY = i;
        this.view.setTranslationY((float) i);
        return bounds;
    }
}
