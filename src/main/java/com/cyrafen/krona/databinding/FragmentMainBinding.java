/*
 * Gives typed access to the main screen's views under a LinearLayout root: a progress view, a
 * stories list, a facility icon and title, a settings button, a guard switch with status text and
 * progress bar, a zones button and a controls list. inflate builds fragment_main and passes the
 * root to bind. bind looks up the ten children in a fixed order through nested checks and throws
 * on the first absent one. The constructor and rootView are public, so code can also assemble a
 * binding directly without those lookups.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final RecyclerView storiesRecyclerView;
    @NonNull
    public final ImageView facilityIcon;
    @NonNull
    public final TextView facilityTitleView;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final SwitchCompat guardSwitch;
    @NonNull
    public final TextView guardStatusView;
    @NonNull
    public final ProgressBar guardProgress;
    @NonNull
    public final TextView zonesButton;
    @NonNull
    public final RecyclerView controlsRecyclerView;

    /**
     * Public, unlike the private constructors of the other bindings here; it checks nothing, so a
     * caller building one directly must supply the right views, which are only annotated non-null.
     */
    public FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressView, @NonNull RecyclerView storiesRecyclerView, @NonNull ImageView facilityIcon, @NonNull TextView facilityTitleView, @NonNull ImageView settingsButton, @NonNull SwitchCompat guardSwitch, @NonNull TextView guardStatusView, @NonNull ProgressBar guardProgress, @NonNull TextView zonesButton, @NonNull RecyclerView controlsRecyclerView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.storiesRecyclerView = storiesRecyclerView;
        this.facilityIcon = facilityIcon;
        this.facilityTitleView = facilityTitleView;
        this.settingsButton = settingsButton;
        this.guardSwitch = guardSwitch;
        this.guardStatusView = guardStatusView;
        this.guardProgress = guardProgress;
        this.zonesButton = zonesButton;
        this.controlsRecyclerView = controlsRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; when attachToParent is true the root
        // is added below, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // id always holds the most recently tried resource, so when a nested check fails, control
        // falls through to the throw with that id; for example, with progressView and
        // storiesRecyclerView found but facilityIcon absent, the message names facilityIcon.
        int id;
        id = R.id.progressView;
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView != null) {
            id = R.id.storiesRecyclerView;
            RecyclerView storiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (storiesRecyclerView != null) {
                id = R.id.facilityIcon;
                ImageView facilityIcon = ViewBindings.findChildViewById(rootView, id);
                if (facilityIcon != null) {
                    id = R.id.facilityTitleView;
                    TextView facilityTitleView = ViewBindings.findChildViewById(rootView, id);
                    if (facilityTitleView != null) {
                        id = R.id.settingsButton;
                        ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
                        if (settingsButton != null) {
                            id = R.id.guardSwitch;
                            SwitchCompat guardSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (guardSwitch != null) {
                                id = R.id.guardStatusView;
                                TextView guardStatusView = ViewBindings.findChildViewById(rootView, id);
                                if (guardStatusView != null) {
                                    id = R.id.guardProgress;
                                    ProgressBar guardProgress = ViewBindings.findChildViewById(rootView, id);
                                    if (guardProgress != null) {
                                        id = R.id.zonesButton;
                                        TextView zonesButton = ViewBindings.findChildViewById(rootView, id);
                                        if (zonesButton != null) {
                                            id = R.id.controlsRecyclerView;
                                            RecyclerView controlsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                            if (controlsRecyclerView != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast to LinearLayout throws ClassCastException if
                                                // the root of fragment_main is some other view type.
                                                return new FragmentMainBinding((LinearLayout) rootView, progressView, storiesRecyclerView, facilityIcon, facilityTitleView, settingsButton, guardSwitch, guardStatusView, guardProgress, zonesButton, controlsRecyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name so the error can be
        // read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
