/*
 * Binds the More tab's LinearLayout root to nine required children: a profile card, a user icon,
 * email and build texts, and five more text entries. inflate creates fragment_more and forwards
 * the root to bind. bind resolves each child by id in declaration order and either returns a fully
 * populated binding or throws on the first id it cannot find. The child fields are public and
 * final, so callers read views straight off the binding for its whole life.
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
import com.cyrafen.krona.R;

/**
 * Views of fragment_more.xml: the More tab: profile card, build info and menu entries.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout profileCard;

    @NonNull
    public final ImageView userIconView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextView buildView;

    @NonNull
    public final TextView moreAddVideoView;

    @NonNull
    public final TextView moreDiscountView;

    @NonNull
    public final TextView moreBuyView;

    @NonNull
    public final TextView addObjectView;

    @NonNull
    public final TextView reviewView;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileCard, @NonNull ImageView userIconView, @NonNull TextView emailView, @NonNull TextView buildView, @NonNull TextView moreAddVideoView, @NonNull TextView moreDiscountView, @NonNull TextView moreBuyView, @NonNull TextView addObjectView, @NonNull TextView reviewView) {
        this.rootView = rootView;
        this.profileCard = profileCard;
        this.userIconView = userIconView;
        this.emailView = emailView;
        this.buildView = buildView;
        this.moreAddVideoView = moreAddVideoView;
        this.moreDiscountView = moreDiscountView;
        this.moreBuyView = moreBuyView;
        this.addObjectView = addObjectView;
        this.reviewView = reviewView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root then gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the attach decision stays with attachToParent
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving the block by break skips the constructor and lands on the throw with id set to
        // the view that failed; for example, if profileCard through buildView resolve but
        // moreAddVideoView does not, id is R.id.moreAddVideoView.
        missingId: {
            id = R.id.profileCard;
            LinearLayout profileCard = ViewBindings.findChildViewById(rootView, id);
            if (profileCard == null) {
                break missingId;
            }
            id = R.id.userIconView;
            ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
            if (userIconView == null) {
                break missingId;
            }
            id = R.id.emailView;
            TextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }
            id = R.id.buildView;
            TextView buildView = ViewBindings.findChildViewById(rootView, id);
            if (buildView == null) {
                break missingId;
            }
            id = R.id.moreAddVideoView;
            TextView moreAddVideoView = ViewBindings.findChildViewById(rootView, id);
            if (moreAddVideoView == null) {
                break missingId;
            }
            id = R.id.moreDiscountView;
            TextView moreDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (moreDiscountView == null) {
                break missingId;
            }
            id = R.id.moreBuyView;
            TextView moreBuyView = ViewBindings.findChildViewById(rootView, id);
            if (moreBuyView == null) {
                break missingId;
            }
            id = R.id.addObjectView;
            TextView addObjectView = ViewBindings.findChildViewById(rootView, id);
            if (addObjectView == null) {
                break missingId;
            }
            id = R.id.reviewView;
            TextView reviewView = ViewBindings.findChildViewById(rootView, id);
            if (reviewView == null) {
                break missingId;
            }

            // All nine children exist at this point, but the cast still throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new FragmentMoreBinding((LinearLayout) rootView, profileCard, userIconView, emailView, buildView, moreAddVideoView, moreDiscountView, moreBuyView, addObjectView, reviewView);
        }
        // The id is converted to its resource name so the error reads as a name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
