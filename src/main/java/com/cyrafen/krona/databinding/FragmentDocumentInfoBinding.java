/*
 * Connects fragment_document_info.xml to typed fields: a DeltaToolbar, a WebView, a PDFView from
 * the barteksc pdfviewer library and a progressBar, all under a LinearLayout root. inflate
 * produces the view tree and hands it to bind, which looks the four views up in order and throws
 * on the first one it cannot find. The WebView and the PDFView are both bound every time, so the
 * caller decides which of them shows a given document; the binding itself does not choose.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Views of fragment_document_info.xml: a toolbar over the document, shown as an image page or as PDF.
 */
public final class FragmentDocumentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * DeltaToolbar is a view class of this app; the binding only stores it and does not configure
     * it.
     */
    @NonNull
    public final DeltaToolbar toolbarDocsView;
    @NonNull
    public final WebView webView;
    /**
     * PDFView from the com.github.barteksc.pdfviewer library; it is bound even when the document
     * shown is not a PDF.
     */
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentDocumentInfoBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar toolbarDocsView, @NonNull WebView webView, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbarDocsView = toolbarDocsView;
        this.webView = webView;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no LayoutParams from a parent and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_document_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentInfoBinding bind(@NonNull View rootView) {
        // The checks run in the order toolbarDocsView, webView, pdfView, progressBar, and the
        // first null throws, so if webView and pdfView are both missing the message names only
        // webView.
        int id;
        id = R.id.toolbarDocsView;
        DeltaToolbar toolbarDocsView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarDocsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pdfView;
        PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
        if (pdfView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all four lookups returned non-null; the cast needs a LinearLayout
        // root.
        return new FragmentDocumentInfoBinding((LinearLayout) rootView, toolbarDocsView, webView, pdfView, progressBar);
    }
}
