/*
 * Typed handle on the bank card screen, whose only required child is the cardList RecyclerView
 * under a LinearLayout root. Both inflate overloads inflate the layout and call bind, which
 * returns the binding or throws with the list's resource name.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_bank_card.xml: the saved bank cards.
 */
public final class FragmentBankCardBinding implements ViewBinding {
    /**
     * Root cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cardList;

    private FragmentBankCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardList) {
        this.rootView = rootView;
        this.cardList = cardList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With one lookup the labeled block has a single exit. A null cardList breaks out with id
        // at R.id.cardList, the only ID the message can name.
        missingId: {
            id = R.id.cardList;
            RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new FragmentBankCardBinding((LinearLayout) rootView, cardList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
