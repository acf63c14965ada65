/*
 * Holds typed references to the views of the fragment_user_agreement layout: a FrameLayout root, a
 * PDFView, a ProgressBar and an accept Button. The three-argument inflate creates the layout and
 * passes its root to bind. bind looks up the three children in order and builds the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * FrameLayout root with a PDFView, a ProgressBar and the accept button (layout fragment_user_agreement).
 */
public final class FragmentUserAgreementBinding implements ViewBinding {

    /**
     * Public as well as returned by getRoot. Callers that need the FrameLayout type read this
     * field, since getRoot is declared to return View.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button acceptButton;

    /**
     * Public, so an instance can also be built directly from views the caller already holds.
     */
    public FragmentUserAgreementBinding(@NonNull FrameLayout root, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
                                        @NonNull Button acceptButton) {
        this.root = root;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.acceptButton = acceptButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only inflate overload here. When attachToParent is true, parent must be non-null because
     * addView is called on it directly.
     */
    @NonNull
    public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the returned view as the layout's root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserAgreementBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id naming that view. The order is pdfView, progressBar,
        // acceptButton, so a missing pdfView is reported before either of the others is tried.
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
            id = R.id.acceptButton;
            Button acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws a ClassCastException after all
            // three lookups succeed.
            return new FragmentUserAgreementBinding((FrameLayout) rootView, pdfView, progressBar, acceptButton);
        }
        // Converts the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
