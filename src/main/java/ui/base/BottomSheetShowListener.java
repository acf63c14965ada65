/*
 * When the dialog shows, keeps its bottom sheet expanded, turns off dragging and sets its height
 * to the display height minus 100 pixels. The sheet is found by the Material design_bottom_sheet
 * id. If the dialog has no such view, nothing changes.
 */
package ui.base;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrafen.krona.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog bottomSheetDialog;
    public final BindingDialogFragment fragment;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, BindingDialogFragment fragment) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        BindingDialogFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSheetBehavior bottomSheetBehavior;
        // The cast throws ClassCastException if the view with that id is not a FrameLayout.
        View bottomSheetView = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheetView != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

            Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(bottomSheet)");
            // With dragging off, the user cannot swipe the sheet down or collapse it by gesture.
            bottomSheetBehavior.setDraggable(false);
            // The value is used as the sheet height: display height in pixels minus 100. For
            // example, 2400 gives 2300 px.
            int desiredWidth = bottomSheetView.getResources().getDisplayMetrics().heightPixels - 100;
            ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = desiredWidth;
            }
            // Setting the params back makes the view lay out again with the new height. When the
            // view had no params, null is passed.
            bottomSheetView.setLayoutParams(layoutParams);
            // Expanding after the resize opens the sheet at its full new height at once.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
