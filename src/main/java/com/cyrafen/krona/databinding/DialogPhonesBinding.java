/*
 * Typed handle on the phone choice dialog, whose only required child is the phoneList
 * RecyclerView. The inflate overloads inflate the layout and call bind, which finds the list or
 * throws with its resource name.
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
 * Views of dialog_phones.xml: the contract's phones to choose from.
 */
public final class DialogPhonesBinding implements ViewBinding {
    /**
     * Root cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView phoneList;

    private DialogPhonesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView phoneList) {
        this.rootView = rootView;
        this.phoneList = phoneList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhonesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The addView below does the attaching and needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_phones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhonesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup the labeled block has one exit. A null phoneList breaks out with id
        // at R.id.phoneList, the only ID the message can name.
        missingId: {
            id = R.id.phoneList;
            RecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
            if (phoneList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new DialogPhonesBinding((LinearLayout) rootView, phoneList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
