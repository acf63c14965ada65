/*
 * Holds the toolbar, progress bar and web view of fragment_web_view under its LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the three
 * children by id and either builds the binding or throws a NullPointerException naming the first
 * id not found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_web_view.xml: a web page under an optional toolbar.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbarWebView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded.
     */
    private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarWebView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbarWebView = toolbarWebView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return parent rather than the
        // layout's root, which bind needs. Attaching is done by addView, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block with id still set to the view just tried; e.g.
        // toolbar found but progress bar missing leaves id = R.id.progressBar for the message
        // below.
        missingId: {
            id = R.id.toolbarWebView;
            Toolbar toolbarWebView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWebView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new FragmentWebViewBinding((LinearLayout) rootView, toolbarWebView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
