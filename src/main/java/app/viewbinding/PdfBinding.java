/*
 * Inflates or binds a layout whose FrameLayout root holds a PDFView and a ProgressBar, checking
 * both before building the binding. inflate delegates to bind, and bind reports the first missing
 * view by resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * FrameLayout root with a PDFView and a ProgressBar (layout fragment_pdf_view).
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

    @NonNull
    public static PdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new FrameLayout itself; it is added to
        // parent separately only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this labeled block with id still set to the failed lookup; a present
        // pdfView with an absent progressBar leaves id as R.id.progressBar.
        missingId: {
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when both views were found; the root cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new PdfBinding((FrameLayout) rootView, pdfView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
