/*
 * Binds the onboarding screen under a LinearLayout root: a ViewPager2 of pages, a title text,
 * three step indicator images and a resume button. inflate builds fragment_on_boarding and passes
 * the root to bind, which looks up the six children through nested checks and throws on the first
 * absent one. rootView is public and is also returned by getRoot.
 */
package com.cyrafen.krona.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_on_boarding: the pages, their title, three step indicators and the resume button.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ViewPager2 onBoardingViewPager;
    @NonNull
    public final MaterialButton resumeButton;
    @NonNull
    public final ImageView stepOneView;
    @NonNull
    public final ImageView stepThreeView;
    @NonNull
    public final ImageView stepTwoView;
    @NonNull
    public final TextView titleOnBoardingView;

    /**
     * The parameter order follows bind's lookup order, with stepThreeView ahead of stepTwoView, so
     * edits to either must keep them aligned or the two indicators swap.
     */
    private FragmentOnBoardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 onBoardingViewPager,
                                      @NonNull MaterialButton resumeButton, @NonNull ImageView stepOneView,
                                      @NonNull ImageView stepThreeView, @NonNull ImageView stepTwoView,
                                      @NonNull TextView titleOnBoardingView) {
        this.rootView = rootView;
        this.onBoardingViewPager = onBoardingViewPager;
        this.resumeButton = resumeButton;
        this.stepOneView = stepOneView;
        this.stepThreeView = stepThreeView;
        this.stepTwoView = stepTwoView;
        this.titleOnBoardingView = titleOnBoardingView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself; attachToParent set to
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the throw names whichever view was missing; for
        // example, if the pager and resumeButton are found but stepOneView is absent, the message
        // names stepOneView.
        int id = R.id.onBoardingViewPager;
        ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
        if (onBoardingViewPager != null) {
            id = R.id.resumeButton;
            MaterialButton resumeButton = ViewBindings.findChildViewById(rootView, id);
            if (resumeButton != null) {
                id = R.id.stepOneView;
                ImageView stepOneView = ViewBindings.findChildViewById(rootView, id);
                if (stepOneView != null) {
                    // Looked up before stepTwoView, so when both are missing the error names
                    // stepThreeView.
                    id = R.id.stepThreeView;
                    ImageView stepThreeView = ViewBindings.findChildViewById(rootView, id);
                    if (stepThreeView != null) {
                        id = R.id.stepTwoView;
                        ImageView stepTwoView = ViewBindings.findChildViewById(rootView, id);
                        if (stepTwoView != null) {
                            id = R.id.titleOnBoardingView;
                            TextView titleOnBoardingView = ViewBindings.findChildViewById(rootView, id);
                            if (titleOnBoardingView != null) {
                                // Reached only when all six views exist; the cast throws
                                // ClassCastException if the root is not a LinearLayout.
                                return new FragmentOnBoardingBinding((LinearLayout) rootView, onBoardingViewPager, resumeButton,
                                        stepOneView, stepThreeView, stepTwoView, titleOnBoardingView);
                            }
                        }
                    }
                }
            }
        }
        // Common failure path for every nested check, reporting the id held when the check failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
