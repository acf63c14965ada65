package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_demo; DemoDialog looks them up and builds this itself.
 */
public final class DialogDemoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Button becomeCustomer;
    @NonNull
    public final Button closeDemo;
    @NonNull
    public final ImageView closeIcon;

    public DialogDemoBinding(@NonNull FrameLayout root, @NonNull Button becomeCustomer, @NonNull Button closeDemo,
                             @NonNull ImageView closeIcon) {
        this.root = root;
        this.becomeCustomer = becomeCustomer;
        this.closeDemo = closeDemo;
        this.closeIcon = closeIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
