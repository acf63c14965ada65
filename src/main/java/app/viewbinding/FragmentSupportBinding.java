/*
 * Holds typed references to the views of the fragment_support layout: a ScrollView root, a message
 * TextView, six TextViews for the other support entries, and a call MaterialButton. inflate
 * creates the layout and passes its root to bind. bind checks each of the eight children in field
 * order and throws a NullPointerException at the first missing one, naming its id. Only when all
 * are found does it build the binding around the ScrollView root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_support.xml: the support hub: message with links, the screen links and the call button.
 */
public final class FragmentSupportBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView, so getRoot returns the scrolling container itself.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The message text view, the first child checked by bind.
     */
    @NonNull
    public final TextView supportMessageView;
    /**
     * The six entry text views from onBoardingView to supportPayView are each found by their own
     * id, in the order declared here.
     */
    @NonNull
    public final TextView onBoardingView;
    @NonNull
    public final TextView supportChatView;
    @NonNull
    public final TextView supportInstructionsView;
    @NonNull
    public final TextView faqView;
    @NonNull
    public final TextView supportContactView;
    @NonNull
    public final TextView supportPayView;
    /**
     * The only button in this binding, and the last child bind checks.
     */
    @NonNull
    public final MaterialButton callButton;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull TextView supportMessageView, @NonNull TextView onBoardingView, @NonNull TextView supportChatView, @NonNull TextView supportInstructionsView, @NonNull TextView faqView, @NonNull TextView supportContactView, @NonNull TextView supportPayView, @NonNull MaterialButton callButton) {
        this.rootView = rootView;
        this.supportMessageView = supportMessageView;
        this.onBoardingView = onBoardingView;
        this.supportChatView = supportChatView;
        this.supportInstructionsView = supportInstructionsView;
        this.faqView = faqView;
        this.supportContactView = supportContactView;
        this.supportPayView = supportPayView;
        this.callButton = callButton;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's root view rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw right after it names the matching resource.
        int id;
        id = R.id.supportMessageView;
        TextView supportMessageView = ViewBindings.findChildViewById(rootView, id);
        if (supportMessageView == null) {
            // If supportMessageView is missing, the message is "Missing required view with ID: "
            // followed by the full resource name of R.id.supportMessageView, and the later views
            // are never looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.onBoardingView;
        TextView onBoardingView = ViewBindings.findChildViewById(rootView, id);
        if (onBoardingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.supportChatView;
        TextView supportChatView = ViewBindings.findChildViewById(rootView, id);
        if (supportChatView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.supportInstructionsView;
        TextView supportInstructionsView = ViewBindings.findChildViewById(rootView, id);
        if (supportInstructionsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Checked fifth. A missing faqView stops bind before supportContactView, supportPayView
        // and callButton are looked up.
        id = R.id.faqView;
        TextView faqView = ViewBindings.findChildViewById(rootView, id);
        if (faqView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.supportContactView;
        TextView supportContactView = ViewBindings.findChildViewById(rootView, id);
        if (supportContactView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.supportPayView;
        TextView supportPayView = ViewBindings.findChildViewById(rootView, id);
        if (supportPayView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.callButton;
        // The lookup result is cast to the variable's type, so a view of another class carrying
        // this id fails with a ClassCastException here rather than with the missing-view error.
        MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ScrollView, or this cast throws a ClassCastException after every
        // lookup has succeeded.
        return new FragmentSupportBinding((ScrollView) rootView, supportMessageView, onBoardingView, supportChatView, supportInstructionsView, faqView, supportContactView, supportPayView, callButton);
    }
}
