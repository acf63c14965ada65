/*
 * Moves a TabLayout indicator between two tabs with separate sine and cosine eases for its left
 * and right edges, so it stretches during the move and fits the end tab at the finish.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationMath;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorEaseAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.a(tabLayout, view);
        RectF endBounds = TabIndicatorInterpolator.a(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // the leading edge moves ahead of the trailing one, stretching the indicator
        if (startBounds.left < endBounds.left) {
            // The 0 to 1 offset maps to a quarter turn; at f = 0.5 the fractions are 0.293 and
            // 0.707, so the edge on the side of travel has gone 70.7% of the way and the other
            // 29.3%.
            double d = f * 3.141592653589793 / 2.0;
            leftFraction = (float) (1.0 - Math.cos(d));
            rightFraction = (float) Math.sin(d);
        } else {
            double d = f * 3.141592653589793 / 2.0;
            leftFraction = (float) Math.sin(d);
            rightFraction = (float) (1.0 - Math.cos(d));
        }
        // At f = 1 both fractions are 1, so the indicator sits on the end tab; top and bottom keep
        // the drawable's current values.
        drawable.setBounds(AnimationMath.lerp((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top,
                AnimationMath.lerp((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }
}
