package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * FrameLayout root with a PDFView and a ProgressBar, both supplied by the caller.
 */
public final class PdfBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    public PdfBinding(@NonNull FrameLayout root, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
