/*
 * Binds the zone bottom sheet: a LinearLayout root holding an expand arrow and the zone
 * RecyclerView. inflate creates the layout, attaches it to the parent only on request, and passes
 * the root to bind. bind finds both children and throws a NullPointerException naming the first
 * missing id as soon as one lookup fails.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of bottom_sheet_zones.
 */
public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView expandArrow;
    @NonNull
    public final RecyclerView zoneList;

    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandArrow, @NonNull RecyclerView zoneList) {
        this.rootView = rootView;
        this.expandArrow = expandArrow;
        this.zoneList = zoneList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the sheet's own root; when attachToParent is set,
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.bottom_sheet_zones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // id follows the current lookup. For example, if only the arrow exists, the error after
        // the chain names R.id.zoneList.
        int id;
        id = R.id.expandArrow;
        ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
        if (expandArrow != null) {
            id = R.id.zoneList;
            RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
            if (zoneList != null) {
                // Casts the root, so a layout whose root is not a LinearLayout fails here with a
                // ClassCastException.
                return new BottomSheetBinding((LinearLayout) rootView, expandArrow, zoneList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
