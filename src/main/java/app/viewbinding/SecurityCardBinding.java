/*
 * Builds a typed holder over an already inflated security interface card; with no inflate method,
 * callers pass a root view to bind. bind checks for choiceCard and then previewView, throws a
 * NullPointerException naming the first one missing, and casts the root to FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_security_interface.
 */
public final class SecurityCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialCardView choiceCard;
    @NonNull
    public final ImageView previewView;

    public SecurityCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView choiceCard, @NonNull ImageView previewView) {
        this.rootView = rootView;
        this.choiceCard = choiceCard;
        this.previewView = previewView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityCardBinding bind(@NonNull View rootView) {
        // id moves to previewView only after choiceCard is found, so a missing choiceCard is
        // reported even when previewView is missing too.
        int id = R.id.choiceCard;
        MaterialCardView choiceCard = ViewBindings.findChildViewById(rootView, id);
        if (choiceCard != null) {
            id = R.id.previewView;
            ImageView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView != null) {
                return new SecurityCardBinding((FrameLayout) rootView, choiceCard, previewView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
