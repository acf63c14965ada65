/*
 * Binds the video export panel under a LinearLayout root: a close icon, start and end date-time
 * pickers, and a download button. bind is the only factory method. It reads each child with
 * findViewById and passes it straight to the public constructor, which stores the references.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DateTimeButton;
import com.google.android.material.button.MaterialButton;

/**
 * Views of download_video, the player's export panel: the period's start and end, close and OK.
 */
public final class DownloadVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final DateTimeButton startDate;
    @NonNull
    public final DateTimeButton endDate;
    @NonNull
    public final MaterialButton downloadButton;

    public DownloadVideoBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
                                @NonNull DateTimeButton startDate, @NonNull DateTimeButton endDate,
                                @NonNull MaterialButton downloadButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.startDate = startDate;
        this.endDate = endDate;
        this.downloadButton = downloadButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadVideoBinding bind(@NonNull View rootView) {
        // Each view is found with findViewById on rootView and its descendants. They are passed in
        // constructor order: close, start date, end date, download. The cast requires the root to
        // be a LinearLayout, otherwise ClassCastException.
        return new DownloadVideoBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeButton),
                rootView.findViewById(R.id.startDate),
                rootView.findViewById(R.id.endDate),
                rootView.findViewById(R.id.downloadButton));
    }
}
