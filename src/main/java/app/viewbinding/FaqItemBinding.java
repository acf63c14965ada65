/*
 * Binds one FAQ card: a question and an answer text view inside a MaterialCardView root. The
 * inflate overloads all lead to the three-argument one, which inflates without attaching and
 * passes the result to bind. bind looks up the two text views and throws, naming the first missing
 * one. The constructor is private, so inflate and bind are the only ways in.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_faq.xml: one FAQ card, question over answer; the card is faqLayout.
 */
public final class FaqItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final MaterialCardView faqLayout;
    @NonNull
    public final TextView questionView;
    @NonNull
    public final TextView answerView;

    private FaqItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView faqLayout, @NonNull TextView questionView, @NonNull TextView answerView) {
        this.rootView = rootView;
        this.faqLayout = faqLayout;
        this.questionView = questionView;
        this.answerView = answerView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** For adapters: the parent only supplies layout params, the caller attaches the root. */
    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind gets the card itself rather than the parent. Attaching happens
        // afterwards, and only on request.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemBinding bind(@NonNull View rootView) {
        int id;
        // The question is looked up first. If both views are missing, the message names
        // questionView.
        id = R.id.questionView;
        TextView questionView = ViewBindings.findChildViewById(rootView, id);
        if (questionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.answerView;
        TextView answerView = ViewBindings.findChildViewById(rootView, id);
        if (answerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // faqLayout is not looked up, because the root itself is the card. faqLayout and getRoot
        // therefore return the same object. The casts require item_faq's root element to be a
        // MaterialCardView.
        MaterialCardView faqLayout = (MaterialCardView) rootView;
        return new FaqItemBinding((MaterialCardView) rootView, faqLayout, questionView, answerView);
    }
}
