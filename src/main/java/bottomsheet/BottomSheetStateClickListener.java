/*
 * Accessibility command that passes its fixed state to the behavior's E method when triggered and
 * returns true to report the action as handled.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.AccessibilityCommand;

public final class BottomSheetStateClickListener implements AccessibilityCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override // accessibility.AccessibilityCommand
    public final boolean onHideClick(View view) {
        this.behavior.E(this.state);
        return true;
    }
}
