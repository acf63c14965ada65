/*
 * Binds the equipment-order dialog: a dialog toolbar, a phone input and a send button under a
 * LinearLayout root. inflate builds dialog_do_order_equipment and hands its root to bind. bind
 * looks up the three children in order and throws on the first one missing. The public constructor
 * also lets code that already holds the views build an instance directly.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of dialog_do_order_equipment: toolbar (id doOrderEquipmentToolbar), phoneInputText, sendButton.
 */
public final class DialogDoOrderEquipmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaDialogToolbar toolbar;
    @NonNull
    public final TextInputEditText phoneInputText;
    @NonNull
    public final MaterialButton sendButton;

    public DialogDoOrderEquipmentBinding(@NonNull LinearLayout rootView, @NonNull DeltaDialogToolbar toolbar, @NonNull TextInputEditText phoneInputText, @NonNull MaterialButton sendButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.phoneInputText = phoneInputText;
        this.sendButton = sendButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the returned view is the layout's own root and not
        // the parent. The optional attach follows.
        View root = inflater.inflate(R.layout.dialog_do_order_equipment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDoOrderEquipmentBinding bind(@NonNull View rootView) {
        int id;
        // The layout id here is doOrderEquipmentToolbar while the field is named toolbar. Lookups
        // must use this id.
        id = R.id.doOrderEquipmentToolbar;
        DeltaDialogToolbar doOrderEquipmentToolbar = ViewBindings.findChildViewById(rootView, id);
        if (doOrderEquipmentToolbar == null) {
            // Each check throws at once with the resource name of the id that failed. For example,
            // a layout lacking sendButton passes the first two checks and fails on the third.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.phoneInputText;
        TextInputEditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
        if (phoneInputText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sendButton;
        MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
        if (sendButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root element to be a LinearLayout, otherwise
        // ClassCastException.
        return new DialogDoOrderEquipmentBinding((LinearLayout) rootView, doOrderEquipmentToolbar, phoneInputText, sendButton);
    }
}
