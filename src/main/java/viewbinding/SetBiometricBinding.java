/*
 * Holds the views of the biometric setup dialog: a close button, four PIN slots and a keypad on a
 * ConstraintLayout root. There is no inflate or bind, so the caller finds the views and passes
 * them to the public constructor, which checks nothing.
 */
package viewbinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.KeyboardView;
import com.cyrafen.krona.ui.views.PinView;

/**
 * Views of dialog_set_biometric (SetBiometricDialog looks them up itself): close icon, four PIN slots, keypad.
 */
public final class SetBiometricBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton iconClose;
    @NonNull
    public final PinView pinInput1;
    @NonNull
    public final PinView pinInput2;
    @NonNull
    public final PinView pinInput3;
    @NonNull
    public final PinView pinInput4;
    @NonNull
    public final KeyboardView pinKeyboardView;

    /**
     * The four PinView arguments go to pinInput1 through pinInput4 in the order given, and are
     * kept exactly as passed.
     */
    public SetBiometricBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iconClose, @NonNull PinView pinInput1, @NonNull PinView pinInput2, @NonNull PinView pinInput3, @NonNull PinView pinInput4, @NonNull KeyboardView pinKeyboardView) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.pinInput1 = pinInput1;
        this.pinInput2 = pinInput2;
        this.pinInput3 = pinInput3;
        this.pinInput4 = pinInput4;
        this.pinKeyboardView = pinKeyboardView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
