/*
 * Collects the thirteen child views of fragment_support_message into final public fields. inflate
 * builds the tree, with the parent supplying only layout params, and passes the root to bind. bind
 * searches for each id in a fixed order and stops at the first null by calling missing, which
 * throws a NullPointerException carrying that id's resource name. When every lookup succeeds, bind
 * passes all views to the private constructor.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Views of fragment_support_message: the appeal's theme and facility rows, the suspension card, the
 * message field, the send-to-chief box, the attached files and the send button.
 */
public final class FragmentSupportMessageBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's outer element must be one; any other
     * type fails with a ClassCastException before the constructor runs.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaToolbar deltaToolbar;
    @NonNull
    public final LinearLayout themeLayout;
    @NonNull
    public final TextView themeOfAppealView;
    @NonNull
    public final LinearLayout objectLayout;
    @NonNull
    public final TextView idObjectView;
    @NonNull
    public final MaterialCardView suspendServiceCard;
    @NonNull
    public final MaterialButton manageSuspensionButton;
    @NonNull
    public final TextInputEditText emailInputText;
    @NonNull
    public final CheckBox adminCheck;
    @NonNull
    public final TextView addFileView;
    @NonNull
    public final TextView addedFileView;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final MaterialButton sendButton;

    /**
     * Only stores references and checks nothing. It relies on bind to have ruled out null views
     * and a wrong root type.
     */
    private FragmentSupportMessageBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar deltaToolbar, @NonNull LinearLayout themeLayout, @NonNull TextView themeOfAppealView, @NonNull LinearLayout objectLayout, @NonNull TextView idObjectView, @NonNull MaterialCardView suspendServiceCard, @NonNull MaterialButton manageSuspensionButton, @NonNull TextInputEditText emailInputText, @NonNull CheckBox adminCheck, @NonNull TextView addFileView, @NonNull TextView addedFileView, @NonNull RecyclerView fileList, @NonNull MaterialButton sendButton) {
        this.rootView = rootView;
        this.deltaToolbar = deltaToolbar;
        this.themeLayout = themeLayout;
        this.themeOfAppealView = themeOfAppealView;
        this.objectLayout = objectLayout;
        this.idObjectView = idObjectView;
        this.suspendServiceCard = suspendServiceCard;
        this.manageSuspensionButton = manageSuspensionButton;
        this.emailInputText = emailInputText;
        this.adminCheck = adminCheck;
        this.addFileView = addFileView;
        this.addedFileView = addedFileView;
        this.fileList = fileList;
        this.sendButton = sendButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Callers must pass a parent or null explicitly. When attachToParent is true, parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentSupportMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root. The parent, if any, only shapes the
        // root's layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_support_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Views are looked up in order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentSupportMessageBinding bind(@NonNull View rootView) {
        // Each pair of lines does one lookup and, on null, returns the result of missing, which in
        // fact always throws. The return lets each check end the method in a single statement.
        DeltaToolbar deltaToolbar = ViewBindings.findChildViewById(rootView, R.id.deltaToolbar);
        if (deltaToolbar == null) return missing(rootView, R.id.deltaToolbar);
        LinearLayout themeLayout = ViewBindings.findChildViewById(rootView, R.id.themeLayout);
        if (themeLayout == null) return missing(rootView, R.id.themeLayout);
        TextView themeOfAppealView = ViewBindings.findChildViewById(rootView, R.id.themeOfAppealView);
        if (themeOfAppealView == null) return missing(rootView, R.id.themeOfAppealView);
        LinearLayout objectLayout = ViewBindings.findChildViewById(rootView, R.id.objectLayout);
        if (objectLayout == null) return missing(rootView, R.id.objectLayout);
        TextView idObjectView = ViewBindings.findChildViewById(rootView, R.id.idObjectView);
        if (idObjectView == null) return missing(rootView, R.id.idObjectView);
        MaterialCardView suspendServiceCard = ViewBindings.findChildViewById(rootView, R.id.suspendServiceCard);
        if (suspendServiceCard == null) return missing(rootView, R.id.suspendServiceCard);
        MaterialButton manageSuspensionButton = ViewBindings.findChildViewById(rootView, R.id.manageSuspensionButton);
        if (manageSuspensionButton == null) return missing(rootView, R.id.manageSuspensionButton);
        TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, R.id.emailInputText);
        if (emailInputText == null) return missing(rootView, R.id.emailInputText);
        CheckBox adminCheck = ViewBindings.findChildViewById(rootView, R.id.adminCheck);
        if (adminCheck == null) return missing(rootView, R.id.adminCheck);
        TextView addFileView = ViewBindings.findChildViewById(rootView, R.id.addFileView);
        if (addFileView == null) return missing(rootView, R.id.addFileView);
        TextView addedFileView = ViewBindings.findChildViewById(rootView, R.id.addedFileView);
        if (addedFileView == null) return missing(rootView, R.id.addedFileView);
        RecyclerView fileList = ViewBindings.findChildViewById(rootView, R.id.fileList);
        if (fileList == null) return missing(rootView, R.id.fileList);
        MaterialButton sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
        if (sendButton == null) return missing(rootView, R.id.sendButton);
        // Reached only after all thirteen lookups returned non-null. For example, if fileList
        // alone were absent, the method would already have thrown naming fileList.
        return new FragmentSupportMessageBinding((LinearLayout) rootView, deltaToolbar, themeLayout, themeOfAppealView, objectLayout, idObjectView, suspendServiceCard, manageSuspensionButton, emailInputText, adminCheck, addFileView, addedFileView, fileList, sendButton);
    }

    /**
     * Always throws and never returns. Its return type matches bind only so that each check in
     * bind can be written as return missing(...). getResourceName gives the id's "package:id/name"
     * form for the message.
     */
    private static FragmentSupportMessageBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
