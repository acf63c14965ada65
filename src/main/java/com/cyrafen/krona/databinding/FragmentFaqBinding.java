/*
 * Holds typed references to the FAQ screen's tab strip, page pager and progress bar, all found
 * under one LinearLayout root. Unlike the other bindings here, it offers only bind, so the caller
 * must inflate the layout itself and pass in the root. bind then looks up each child by id in turn
 * and throws on the first one that is absent.
 */
package com.cyrafen.krona.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyrafen.krona.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_faq.xml: the FAQ tabs, their pages and the progress bar.
 */
public final class FragmentFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, and every field is non-null by the time one
     * exists.
     */
    private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the message can name the missing resource; for
        // example, if tabLayout is found but viewPager is not, the message names viewPager.
        int id;
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast runs only after all three lookups succeed, and throws ClassCastException if the
        // root is not a LinearLayout.
        return new FragmentFaqBinding((LinearLayout) rootView, tabLayout, viewPager, progressBar);
    }
}
