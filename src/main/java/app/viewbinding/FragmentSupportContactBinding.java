/*
 * Holds typed references to the views of the fragment_support_contact layout: a FrameLayout root,
 * a MaterialCardView, a phone TextView, a RecyclerView list and a ProgressBar. inflate creates the
 * layout and passes its root to bind. bind finds the four children in field order, throwing a
 * NullPointerException that names the first missing id. Otherwise it wraps them with the root in a
 * new binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_support_contact.xml: the user's city card over the list of support phones by city.
 */
public final class FragmentSupportContactBinding implements ViewBinding {
    /**
     * Private and typed as FrameLayout, so it is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The card view and the phone TextView are looked up separately, each by its own id, under the
     * same root.
     */
    @NonNull
    public final MaterialCardView actualContractCard;
    @NonNull
    public final TextView actualPhone;
    /**
     * The RecyclerView, third in the lookup order.
     */
    @NonNull
    public final RecyclerView contactList;
    /**
     * The ProgressBar, the last view bind checks.
     */
    @NonNull
    public final ProgressBar progressBar;

    private FragmentSupportContactBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView actualContractCard, @NonNull TextView actualPhone, @NonNull RecyclerView contactList, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actualContractCard = actualContractCard;
        this.actualPhone = actualPhone;
        this.contactList = contactList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static FragmentSupportContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root instead of the parent, so bind receives the
        // correct view, and attaching happens by hand.
        View root = inflater.inflate(R.layout.fragment_support_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportContactBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.actualContractCard;
        MaterialCardView actualContractCard = ViewBindings.findChildViewById(rootView, id);
        if (actualContractCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actualPhone;
        TextView actualPhone = ViewBindings.findChildViewById(rootView, id);
        if (actualPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contactList;
        RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
        if (contactList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or this cast throws a ClassCastException even when all
        // four children exist.
        return new FragmentSupportContactBinding((FrameLayout) rootView, actualContractCard, actualPhone, contactList, progressBar);
    }
}
