/*
 * Wraps an already inflated security interface screen, exposing the choose button, indicator,
 * DiscreteScrollView list and name label; with no inflate method, the caller supplies the root to
 * bind. bind nests one null check per view and constructs the binding only in the innermost
 * branch, after all four were found.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of fragment_security_interface.
 */
public final class SecurityInterfaceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button chooseView;
    @NonNull
    public final ImageView indicatorView;
    @NonNull
    public final DiscreteScrollView interfaceList;
    @NonNull
    public final TextView interfaceNameView;

    public SecurityInterfaceBinding(@NonNull LinearLayout rootView, @NonNull Button chooseView, @NonNull ImageView indicatorView, @NonNull DiscreteScrollView interfaceList, @NonNull TextView interfaceNameView) {
        this.rootView = rootView;
        this.chooseView = chooseView;
        this.indicatorView = indicatorView;
        this.interfaceList = interfaceList;
        this.interfaceNameView = interfaceNameView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityInterfaceBinding bind(@NonNull View rootView) {
        // Each failed check falls out of the nesting to the throw below with id holding the failed
        // lookup; e.g. with chooseView and indicatorView present but interfaceList absent, id is
        // R.id.interfaceList and interfaceNameView is never searched.
        int id = R.id.chooseView;
        Button chooseView = ViewBindings.findChildViewById(rootView, id);
        if (chooseView != null) {
            id = R.id.indicatorView;
            ImageView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView != null) {
                id = R.id.interfaceList;
                DiscreteScrollView interfaceList = ViewBindings.findChildViewById(rootView, id);
                if (interfaceList != null) {
                    id = R.id.interfaceNameView;
                    TextView interfaceNameView = ViewBindings.findChildViewById(rootView, id);
                    if (interfaceNameView != null) {
                        // The root is cast to LinearLayout here, so another root type throws
                        // ClassCastException even after every lookup succeeded.
                        return new SecurityInterfaceBinding((LinearLayout) rootView, chooseView, indicatorView, interfaceList, interfaceNameView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
