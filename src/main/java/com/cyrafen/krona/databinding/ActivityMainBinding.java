/*
 * Binds the main screen layout. inflate builds activity_main; bind finds the bottom navigation and
 * the fragment container under a LinearLayout root and wraps the included banner's root in its own
 * LayoutOutOfInternetBinding. rootView and activityContainer both point at that one LinearLayout,
 * so either name reaches the same view.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_main: the NavHost, the bottom navigation and the included out-of-internet banner.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout activityContainer;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    public final LayoutOutOfInternetBinding outOfInternetContainer;

    /**
     * Private, so bind is the only place an instance is made, after all three lookups succeed.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigationView,
                                @NonNull FragmentContainerView fragmentContainerView,
                                @NonNull LayoutOutOfInternetBinding outOfInternetContainer) {
        this.rootView = rootView;
        // activityContainer is an alias of rootView, not a separate child; changing one changes
        // the other.
        this.activityContainer = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainerView = fragmentContainerView;
        this.outOfInternetContainer = outOfInternetContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are dropped and the caller attaches the
     * returned root where it needs it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts, not
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the error names the first view not found. For example, a
        // missing fragmentContainerView with the navigation present reports
        // R.id.fragmentContainerView.
        int id = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView != null) {
            id = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView != null) {
                id = R.id.outOfInternetContainer;
                // The include is found as a plain View by its include id and handed to
                // LayoutOutOfInternetBinding.bind, so the banner's views come as one nested
                // binding.
                View outOfInternetContainer = ViewBindings.findChildViewById(rootView, id);
                if (outOfInternetContainer != null) {
                    return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationView, fragmentContainerView,
                            LayoutOutOfInternetBinding.bind(outOfInternetContainer));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
