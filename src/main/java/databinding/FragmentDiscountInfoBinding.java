package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_discount_info: deltaToolbar, imageDiscountView, titleDiscountView, infoView, moreButton.
 */
public final class FragmentDiscountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaToolbar deltaToolbar;
    @NonNull
    public final ImageView imageDiscountView;
    @NonNull
    public final TextView titleDiscountView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final MaterialButton moreButton;

    private FragmentDiscountInfoBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar deltaToolbar, @NonNull ImageView imageDiscountView, @NonNull TextView titleDiscountView, @NonNull TextView infoView, @NonNull MaterialButton moreButton) {
        this.rootView = rootView;
        this.deltaToolbar = deltaToolbar;
        this.imageDiscountView = imageDiscountView;
        this.titleDiscountView = titleDiscountView;
        this.infoView = infoView;
        this.moreButton = moreButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discount_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscountInfoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.deltaToolbar;
        DeltaToolbar deltaToolbar = ViewBindings.findChildViewById(rootView, id);
        if (deltaToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imageDiscountView;
        ImageView imageDiscountView = ViewBindings.findChildViewById(rootView, id);
        if (imageDiscountView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleDiscountView;
        TextView titleDiscountView = ViewBindings.findChildViewById(rootView, id);
        if (titleDiscountView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.infoView;
        TextView infoView = ViewBindings.findChildViewById(rootView, id);
        if (infoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.moreButton;
        MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentDiscountInfoBinding((LinearLayout) rootView, deltaToolbar, imageDiscountView, titleDiscountView, infoView, moreButton);
    }
}
