/*
 * Binds fragment_equipment, a LinearLayout holding equipmentToolbar and the equipmentList
 * RecyclerView, to typed fields. Both inflate overloads lead to bind, which looks each view up and
 * throws at once if it is absent, so equipmentList is looked up only after the toolbar was found.
 * The constructor is public, so code can also build a binding from views it already has, skipping
 * the lookups.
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
import com.cyrafen.krona.ui.views.DeltaToolbar;

/**
 * Views of fragment_equipment: the toolbar with the category's title and the equipment list.
 */
public final class FragmentEquipmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaToolbar equipmentToolbar;
    @NonNull
    public final RecyclerView equipmentList;

    /**
     * Stores the three views as given without checking them, so a caller using this directly must
     * pass the views of this layout.
     */
    public FragmentEquipmentBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar equipmentToolbar, @NonNull RecyclerView equipmentList) {
        this.rootView = rootView;
        this.equipmentToolbar = equipmentToolbar;
        this.equipmentList = equipmentList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams from the root's layout_ attributes;
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentBinding bind(@NonNull View rootView) {
        int id;
        // Each view is checked right after its lookup, so the first absent one throws and the
        // views after it are not searched.
        id = R.id.equipmentToolbar;
        DeltaToolbar equipmentToolbar = ViewBindings.findChildViewById(rootView, id);
        if (equipmentToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.equipmentList;
        RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
        if (equipmentList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentEquipmentBinding((LinearLayout) rootView, equipmentToolbar, equipmentList);
    }
}
