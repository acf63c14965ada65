/*
 * Hides a progress bar once a PDF finishes loading. The kind value picks which view binding the
 * target is cast to, so the target passed to the constructor must match its kind.
 */
package app.dispatch2;

import android.widget.ProgressBar;

import app.viewbinding.FragmentUserAgreementBinding;
import app.viewbinding.PdfBinding;

import util.ViewUtils;

public final class AdapterTask implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {
    public final int kind;
    public final Object target;

    public AdapterTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void loadComplete(int nbPages) {
        switch (this.kind) {
            // Kind 5 treats the target as the user agreement binding. Every other kind treats it
            // as the PDF binding, and a mismatched target throws ClassCastException.
            case 5:
                ProgressBar progressBar = ((FragmentUserAgreementBinding) this.target).progressBar;
                ViewUtils.setVisible(progressBar, false);
                return;
            default:
                ProgressBar progressBar2 = ((PdfBinding) this.target).progressBar;
                ViewUtils.setVisible(progressBar2, false);
                return;
        }
    }
}
