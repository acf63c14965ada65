package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_kts_check; KtsCheckDialog looks them up and builds this itself.
 */
public final class DialogKtsCheckBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView ktsNameView;
    @NonNull
    public final MaterialButton startCheckButton;

    public DialogKtsCheckBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
                                 @NonNull ImageView closeIcon, @NonNull TextView ktsNameView,
                                 @NonNull MaterialButton startCheckButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.ktsNameView = ktsNameView;
        this.startCheckButton = startCheckButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
