/*
 * Ties together a ConstraintLayout root, a BottomNavigationView, a FragmentContainerView and a
 * nested binding for an included panel.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyrafen.krona.databinding.LayoutOutOfInternetBinding;

/**
 * Holds the views of the main screen. Every field is final and set once in the constructor.
 * includedBinding is the included out-of-internet panel.
 */
public final class MainScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * This is a whole binding, not a view; its own getRoot gives the panel's root, while this
     * class's getRoot returns only the outer ConstraintLayout.
     */
    @NonNull
    public final LayoutOutOfInternetBinding includedBinding;

    public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView fragmentContainer, @NonNull LayoutOutOfInternetBinding includedBinding) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.includedBinding = includedBinding;
    }

    /**
     * Callers attach this view; the other fields are reached directly, not through getRoot.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
