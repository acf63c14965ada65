package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_info_of_message, one facility or theme row of the info-of-message dialog;
 * ItemInfoBinder looks them up and builds this itself.
 */
public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView idObjectView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView selectView;

    public MessageItemBinding(@NonNull ConstraintLayout root, @NonNull TextView idObjectView,
                              @NonNull TextView nameView, @NonNull ImageView selectView) {
        this.root = root;
        this.idObjectView = idObjectView;
        this.nameView = nameView;
        this.selectView = selectView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
