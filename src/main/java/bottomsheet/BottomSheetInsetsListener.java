/*
 * Applies system bar and gesture insets to a bottom sheet view and stores some of them on its
 * behavior. Flags on the behavior choose which sides get padding from the insets and which margins
 * are set to the bar insets, while the top bar inset is always stored in w. Padding is built from
 * the initial padding rather than the current one, so repeated inset passes don't add up.
 */
package bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import graphics.EdgeInsets;

import viewutil.ViewInsetsUtils;

import insets.SystemInsets;

public final class BottomSheetInsetsListener implements ViewInsetsUtils.OnApplyInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean applyGestureInsets;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean applyGestureInsets) {
        this.behavior = bottomSheetBehavior;
        this.applyGestureInsets = applyGestureInsets;
    }

    @Override // viewutil.ViewInsetsUtils.OnApplyInsetsListener
    public final SystemInsets onApplyInsets(View view, SystemInsets insets, ViewInsetsUtils.RelativePadding initialPadding) {
        boolean layoutChanged;
        // system bar insets
        EdgeInsets systemBarInsets = insets.getInsets(7);
        // mandatory system gesture insets
        EdgeInsets gestureInsets = insets.getInsets(32);
        this.behavior.w = systemBarInsets.top;
        boolean isRtl = ViewInsetsUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.getSystemWindowInsetBottom();
            // The bottom system window inset is stored in v and added to the initial bottom
            // padding.
            paddingBottom = initialPadding.bottom + this.behavior.v;
        }
        if (bottomSheetBehavior.p) {
            // In RTL layouts the left side uses the initial end padding; e.g. start 16, end 8, RTL
            // and a left inset of 24 give 32.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + systemBarInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + systemBarInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
        if (bottomSheetBehavior2.s) {
            layoutChanged = marginLayoutParams.leftMargin != systemBarInsets.left;
            marginLayoutParams.leftMargin = systemBarInsets.left;
        } else {
            layoutChanged = false;
        }
        if (bottomSheetBehavior2.t) {
            boolean rightChanged = marginLayoutParams.rightMargin != systemBarInsets.right;
            marginLayoutParams.rightMargin = systemBarInsets.right;
            layoutChanged |= rightChanged;
        }
        if (bottomSheetBehavior2.u) {
            boolean topChanged = marginLayoutParams.topMargin != systemBarInsets.top;
            marginLayoutParams.topMargin = systemBarInsets.top;
            layoutChanged |= topChanged;
        }
        // setLayoutParams requests a new layout, so it is called only when a margin actually
        // changed.
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding keeps its current value; only left, right and bottom come from the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.applyGestureInsets) {
            this.behavior.m = gestureInsets.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
        // M runs only when o is set or gesture insets are applied, the two cases that store new
        // inset values on the behavior.
        if (bottomSheetBehavior3.o || this.applyGestureInsets) {
            bottomSheetBehavior3.M();
        }
        return insets;
    }
}
