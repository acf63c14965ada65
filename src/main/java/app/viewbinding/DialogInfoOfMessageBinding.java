package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaToolbar;

/**
 * Views of dialog_info_of_message, the list of facilities or appeal themes of a support message;
 * InfoOfMessageDialog looks them up and builds this itself.
 */
public final class DialogInfoOfMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView themeAppealList;
    @NonNull
    public final DeltaToolbar toolbar;

    public DialogInfoOfMessageBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar,
                                      @NonNull RecyclerView themeAppealList, @NonNull DeltaToolbar toolbar) {
        this.root = root;
        this.progressBar = progressBar;
        this.themeAppealList = themeAppealList;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
