/*
 * Maps the fragment_camera_wi_fi layout onto typed fields: the wifiList RecyclerView and a
 * progressBar under a LinearLayout root. Both inflate overloads end in bind, which fetches
 * progressBar first and wifiList second and creates the binding only if both exist. A missing view
 * ends in a NullPointerException whose message carries the ID's resource name.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_camera_wi_fi: the list of Wi-Fi networks the camera sees and the progress bar.
 */
public final class FragmentDravaRioBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot; both refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView wifiList;

    private FragmentDravaRioBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull RecyclerView wifiList) {
        this.root = root;
        this.progressBar = progressBar;
        this.wifiList = wifiList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDravaRioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDravaRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_camera_wi_fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDravaRioBinding bind(@NonNull View rootView) {
        // If progressBar is found but wifiList is not, id has already moved on to R.id.wifiList,
        // so the message names wifiList.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.wifiList;
            RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
            if (wifiList != null) {
                return new FragmentDravaRioBinding((LinearLayout) rootView, progressBar, wifiList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
