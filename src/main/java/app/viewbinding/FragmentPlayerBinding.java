/*
 * Holds typed references to the views of fragment_player: a FrameLayout root, a DeltaToolbar
 * title, a ViewPager2 of pages, three ImageView controls, a FrameLayout for the range slider, a
 * ProgressFab and the download panel. Only bind is provided, so the caller inflates the layout
 * itself and passes the root in. bind fills every field with one findViewById call on the root and
 * hands the results to the public constructor in parameter order.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.cyrafen.krona.ui.views.ProgressFab;

/**
 * Views of fragment_player: the title bar, one page per camera, the control row and the export
 * panel (downloadView, bound on its own by DownloadVideoBinding).
 */
public final class FragmentPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final DeltaToolbar cameraTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView snapshotButton;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final FrameLayout rangeSlider;
    @NonNull
    public final ProgressFab downloadFab;
    /**
     * The download panel is kept only as its LinearLayout here. Its inner views are bound on their
     * own by DownloadVideoBinding.
     */
    @NonNull
    public final LinearLayout downloadView;

    /**
     * Public, so callers can also build an instance from views they already hold.
     */
    public FragmentPlayerBinding(@NonNull FrameLayout root, @NonNull DeltaToolbar cameraTitle,
                                 @NonNull ViewPager2 viewPager, @NonNull ImageView playButton,
                                 @NonNull ImageView snapshotButton, @NonNull ImageView settingsButton,
                                 @NonNull FrameLayout rangeSlider, @NonNull ProgressFab downloadFab,
                                 @NonNull LinearLayout downloadView) {
        this.root = root;
        this.cameraTitle = cameraTitle;
        this.viewPager = viewPager;
        this.playButton = playButton;
        this.snapshotButton = snapshotButton;
        this.settingsButton = settingsButton;
        this.rangeSlider = rangeSlider;
        this.downloadFab = downloadFab;
        this.downloadView = downloadView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Each child comes from rootView.findViewById with the id named after its field. The
     * constructor receives the results in the order of its parameters.
     */
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or this cast throws a ClassCastException before any
        // child is looked up.
        return new FragmentPlayerBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.cameraTitle),
                rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.playButton),
                rootView.findViewById(R.id.snapshotButton),
                rootView.findViewById(R.id.settingsButton),
                rootView.findViewById(R.id.rangeSlider),
                rootView.findViewById(R.id.downloadFab),
                rootView.findViewById(R.id.downloadView));
    }
}
