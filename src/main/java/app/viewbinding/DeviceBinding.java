/*
 * Binds one device row of the push settings: a name text and a push switch under a LinearLayout
 * root. inflate builds the row from item_push and hands the root to bind. bind looks up both
 * children by id and fails fast if either is absent. The constructor is private, so inflate and
 * bind are the only ways to get an instance.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_push.xml: one device in the push settings: its name and push switch.
 */
public final class DeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final SwitchCompat pushSwitch;

    private DeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull SwitchCompat pushSwitch) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.pushSwitch = pushSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it uses parent only for layout params and returns the
        // inflated root itself, which bind expects. Attaching, if requested, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.item_push, parent, false);
        if (attachToParent) {
            // parent is @Nullable, so calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup breaks out of this labelled block to one shared throw. id is assigned
        // before each lookup, so the message names the view that was missing, for example
        // pushSwitch when nameView was found.
        missingId: {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.pushSwitch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            // The cast requires item_push's root element to be a LinearLayout, otherwise
            // ClassCastException.
            return new DeviceBinding((LinearLayout) rootView, nameView, pushSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
