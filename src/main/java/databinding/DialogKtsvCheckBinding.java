package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_ktsv_check; KtsvCheckDialog looks them up and builds this itself.
 */
public final class DialogKtsvCheckBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final MaterialButton startCheckButton;

    public DialogKtsvCheckBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
                                  @NonNull ImageView closeIcon, @NonNull MaterialButton startCheckButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.startCheckButton = startCheckButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
