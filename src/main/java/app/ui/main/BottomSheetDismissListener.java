/*
 * Passes a dialog's dismissal back to the main fragment. It hands over the bottom sheet binding
 * captured at construction, so the fragment receives the binding of the sheet that closed.
 */
package app.ui.main;

import android.content.DialogInterface;

import com.cyrafen.krona.ui.fragments.main.MainFragment;

import app.viewbinding.BottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final MainFragment fragment;
    public final BottomSheetBinding binding;

    public BottomSheetDismissListener(MainFragment fragment, BottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainFragment view = this.fragment;
        BottomSheetBinding binding = this.binding;
        // Both Kotlin checks throw if the captured fragment or binding is null, so the constructor
        // must be given both.
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        view.onBottomSheetDismissed(binding);
    }
}
