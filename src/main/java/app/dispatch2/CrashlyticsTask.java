/*
 * A single-object callback whose target type depends on which interface is called. A PDF load
 * completion casts the target to the document info binding and hides its progress bar. A date
 * change casts it to a player fragment and reapplies the highlight period.
 */
package app.dispatch2;

import android.widget.ProgressBar;

import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment;
import com.cyrafen.krona.ui.views.DateTimeButton;

import com.cyrafen.krona.databinding.FragmentDocumentInfoBinding;

import util.ViewUtils;

public final class CrashlyticsTask implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, DateTimeButton.DateChangeListener {
    public final Object target;

    public CrashlyticsTask(Object target) {
        this.target = target;
    }

    @Override
    public final void loadComplete(int nbPages) {
        ProgressBar progressBar = ((FragmentDocumentInfoBinding) this.target).progressBar;
        ViewUtils.setVisible(progressBar, false);
    }

    @Override
    public final void onDateChanged() {
        PlayerFragment playerFragment = (PlayerFragment) this.target;
        playerFragment.applyHighlightPeriod();
    }
}
