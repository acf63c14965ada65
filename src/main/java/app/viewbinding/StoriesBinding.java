/*
 * Holds two plain dimmer views, a close button, a content frame, a header layout, a
 * MaterialCardView, a ViewPager2 and a StoriesProgressBar, all under a FrameLayout root and each
 * set once by the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.cyrafen.krona.ui.views.stories_progress_bar.StoriesProgressBar;
import androidx.viewbinding.ViewBinding;

public final class StoriesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View bottomDimmerView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Despite its name this field is a MaterialCardView; getRoot returns the FrameLayout in root,
     * not this card.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final StoriesProgressBar progressBar;

    @NonNull
    public final View topDimmerView;

    /**
     * Several parameters share a type: the FrameLayouts root and contentFrame, and the Views
     * bottomDimmerView and topDimmerView, so only position keeps each pair apart.
     */
    public StoriesBinding(@NonNull FrameLayout root, @NonNull View bottomDimmerView, @NonNull ImageButton closeButton, @NonNull FrameLayout contentFrame, @NonNull LinearLayout headerLayout, @NonNull MaterialCardView rootView, @NonNull ViewPager2 pager, @NonNull StoriesProgressBar progressBar, @NonNull View topDimmerView) {
        this.root = root;
        this.bottomDimmerView = bottomDimmerView;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.rootView = rootView;
        this.pager = pager;
        this.progressBar = progressBar;
        this.topDimmerView = topDimmerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
