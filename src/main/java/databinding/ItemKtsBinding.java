/*
 * Holds the four views of one item_kts row and returns the ConstraintLayout root from getRoot.
 * There is no inflate or bind here, so the constructor stores whatever views its caller passes,
 * unchecked; they must come from that same row.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_kts; ItemKtsInflater looks them up and builds this itself. The root is also the
 * zone view.
 */
public final class ItemKtsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout zoneView;
    @NonNull
    public final TextView ktsCheckView;
    @NonNull
    public final TextView ktsTitleView;

    public ItemKtsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout zoneView,
                          @NonNull TextView ktsCheckView, @NonNull TextView ktsTitleView) {
        this.rootView = rootView;
        this.zoneView = zoneView;
        this.ktsCheckView = ktsCheckView;
        this.ktsTitleView = ktsTitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
