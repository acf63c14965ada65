/*
 * Holds the views of one item_story_detail page under a FrameLayout root: an action button, a
 * content layout, a description text, a background image and a progress bar.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for one story page (item_story_detail) with a FrameLayout root. Every field is final
 * and refers to a view supplied by the caller.
 */
public final class ItemStoryDetailBinding implements ViewBinding {
    /**
     * Reachable both as this public field with its FrameLayout type and, typed as View, through
     * getRoot.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView imageBackgroundView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only assigns; no view is looked up or checked here.
     */
    public ItemStoryDetailBinding(@NonNull FrameLayout root, @NonNull MaterialButton actionButton, @NonNull LinearLayout contentLayout, @NonNull TextView descriptionTextView, @NonNull ImageView imageBackgroundView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.descriptionTextView = descriptionTextView;
        this.imageBackgroundView = imageBackgroundView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
