package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaDialogToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_facility; FacilityDialog looks them up and builds this itself. The root
 * LinearLayout is both the root and containerFacilities.
 */
public final class DialogFacilityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton connectButton;
    @NonNull
    public final LinearLayout containerFacilities;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final DeltaDialogToolbar toolbar;

    public DialogFacilityBinding(@NonNull LinearLayout root, @NonNull MaterialButton connectButton,
                                 @NonNull LinearLayout containerFacilities, @NonNull RecyclerView list,
                                 @NonNull SwipeRefreshLayout refreshLayout, @NonNull DeltaDialogToolbar toolbar) {
        this.root = root;
        this.connectButton = connectButton;
        this.containerFacilities = containerFacilities;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
