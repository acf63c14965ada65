/*
 * Binds the equipment order screen under a LinearLayout root: a progress bar, a tab strip with a
 * ViewPager2 for device pages, a final-order layout, subscription fee and connection price texts,
 * and an order button. inflate builds fragment_order and passes its root to bind. bind resolves
 * the seven children in a fixed order and throws, naming the first one it cannot find.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_order.xml: equipment order tabs, device pages and the price summary.
 */
public final class FragmentOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout finalOrderLayout;

    @NonNull
    public final TextView subscriptionFeePriceView;

    @NonNull
    public final TextView connectionPriceView;

    @NonNull
    public final MaterialButton doOrderButton;

    /**
     * Private, so only bind calls it, and every field is non-null once a binding exists.
     */
    private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout finalOrderLayout, @NonNull TextView subscriptionFeePriceView, @NonNull TextView connectionPriceView, @NonNull MaterialButton doOrderButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.finalOrderLayout = finalOrderLayout;
        this.subscriptionFeePriceView = subscriptionFeePriceView;
        this.connectionPriceView = connectionPriceView;
        this.doOrderButton = doOrderButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself, which bind needs; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out with id still naming the failing view; for example, if
        // progressBar, tabLayout and viewPager are found but finalOrderLayout is absent, the
        // message names finalOrderLayout.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.finalOrderLayout;
            LinearLayout finalOrderLayout = ViewBindings.findChildViewById(rootView, id);
            if (finalOrderLayout == null) {
                break missingId;
            }

            id = R.id.subscriptionFeePriceView;
            TextView subscriptionFeePriceView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionFeePriceView == null) {
                break missingId;
            }

            id = R.id.connectionPriceView;
            TextView connectionPriceView = ViewBindings.findChildViewById(rootView, id);
            if (connectionPriceView == null) {
                break missingId;
            }

            id = R.id.doOrderButton;
            MaterialButton doOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (doOrderButton == null) {
                break missingId;
            }

            // All seven children resolved; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new FragmentOrderBinding((LinearLayout) rootView, progressBar, tabLayout, viewPager, finalOrderLayout, subscriptionFeePriceView, connectionPriceView, doOrderButton);
        }
        // Turns the numeric id into its resource name so the message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
