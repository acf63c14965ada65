/*
 * Binds a header to its back button and title and records which kind of layout sits at its root,
 * so getRoot can cast back to that type. bind searches an existing view and always produces the
 * ConstraintLayout form.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Screen header with a back button and a title.
 * One class serves two layouts: {@link #rootType} 0 means a LinearLayout root,
 * any other value a ConstraintLayout root.
 */
public final class ScreenHeaderBinding implements ViewBinding {

    /** Kind of layout that {@link #rootView} is */
    public final int rootType;
    
    /**
     * Typed as ViewGroup so either root kind fits; the cast in getRoot restores the concrete type.
     */
    @NonNull
    public final ViewGroup rootView;
    
    /** Back button */
    @NonNull
    public final ImageView backButton;
    
    /** Screen title view */
    @NonNull
    public final View titleView;
    
    public ScreenHeaderBinding(@NonNull ViewGroup rootView,
                              @NonNull ImageView backButton,
                              @NonNull View titleView,
                              int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        // With rootType 0 and rootView a ConstraintLayout, or any nonzero value with a
        // LinearLayout, the cast throws ClassCastException, so rootType must match the actual
        // layout.
        switch (rootType) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
    
    @NonNull
    public static ScreenHeaderBinding bind(@NonNull View view) {
        int id = R.id.backButton;
        // The back button is found as an ImageButton, which extends ImageView, so it fits the
        // backButton field; the title is a TextView stored in a plain View field.
        ImageButton backButton = ((ImageButton) ViewBindings.findChildViewById(view, id));
        if (backButton != null) {
            id = R.id.titleView;
            TextView titleView = ((TextView) ViewBindings.findChildViewById(view, id));
            if (titleView != null) {
                return new ScreenHeaderBinding((ConstraintLayout) view,
                        backButton, titleView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
