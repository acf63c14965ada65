/*
 * Key listener for a binding dialog fragment. It dismisses the fragment and consumes the event
 * when the back key arrives. Every other key returns false and goes to the dialog's default
 * handling.
 */
package ui.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {

    public final BindingDialogFragment sheet;

    public BottomSheetKeyListener(BindingDialogFragment fragment) {
        this.sheet = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        BindingDialogFragment this_sheet = sheet;

        Intrinsics.checkNotNullParameter(this_sheet, "this$0");
        // Key code 4 is the back key
        if (event.getKeyCode() == 4) {
            this_sheet.dismiss();
            return true;
        }
        return false;
    }
}
