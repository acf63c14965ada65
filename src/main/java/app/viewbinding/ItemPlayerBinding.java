/*
 * Holds one item_player page's views under a LinearLayout root: a DeltaCameraView, a control
 * layout, a date text, a Timeline and a progress bar. Besides the public constructor, bind builds
 * the binding from an inflated root by id lookups.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.video_player.DeltaCameraView;
import com.zentarix.sdk.ui.timeline.Timeline;

/**
 * Views of item_player, one camera page: the video, the date line and the archive timeline.
 */
public final class ItemPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final DeltaCameraView vlcPlayer;
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final Timeline timeline;
    @NonNull
    public final ProgressBar progBarTimeLine;

    public ItemPlayerBinding(@NonNull LinearLayout root, @NonNull DeltaCameraView vlcPlayer,
                             @NonNull LinearLayout controlLayout, @NonNull TextView dateView,
                             @NonNull Timeline timeline, @NonNull ProgressBar progBarTimeLine) {
        this.root = root;
        this.vlcPlayer = vlcPlayer;
        this.controlLayout = controlLayout;
        this.dateView = dateView;
        this.timeline = timeline;
        this.progBarTimeLine = progBarTimeLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Unlike the ViewBindings-based bind methods, each view here comes from rootView.findViewById,
     * which searches rootView and its descendants and returns null for an absent id. The results
     * go to the constructor as found.
     */
    @NonNull
    public static ItemPlayerBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when rootView is not a LinearLayout.
        return new ItemPlayerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.vlcPlayer),
                rootView.findViewById(R.id.controlLayout),
                rootView.findViewById(R.id.dateView),
                rootView.findViewById(R.id.timeline),
                rootView.findViewById(R.id.progBarTimeLine));
    }
}
