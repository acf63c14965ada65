/*
 * Switches a TabLayout indicator between tabs by fading it out over the first half of the offset
 * and in at the new tab over the second half.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationMath;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorFadeAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Offsets below 0.5 keep the indicator on the current tab and 0.5 or more put it on the
        // next, so it jumps while faded out.
        RectF bounds = TabIndicatorInterpolator.a(tabLayout, f < 0.5f ? view : view2);
        float alpha = f < 0.5f ? AnimationMath.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimationMath.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, f);
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The alpha fraction is scaled to the drawable's 0 to 255 range and truncated, e.g. 0.5
        // gives 127.
        drawable.setAlpha((int) (alpha * 255.0f));
    }
}
