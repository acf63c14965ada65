/*
 * Holds typed references to the views of the fragment_buttons_on_main layout: a LinearLayout root,
 * an included toolbar held as its own ViewToolbarBinding, two text views and three RecyclerViews.
 * inflate builds the layout and hands its root to bind. bind checks the six children in a fixed
 * order and wraps the toolbar view in its nested binding only after every check has passed. If a
 * child is missing, bind throws a NullPointerException that names the id of the first absent view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.databinding.ViewToolbarBinding;

/**
 * Views of fragment_buttons_on_main.
 */
public final class FragmentButtonsOnMainBinding implements ViewBinding {
    /**
     * Unlike most sibling bindings, the root is a public field, so it can be read directly as well
     * as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * A nested binding built from the included toolbar view rather than a plain view. Callers
     * reach the toolbar's own children through it.
     */
    @NonNull
    public final ViewToolbarBinding toolbarButtonsOnMain;
    @NonNull
    public final TextView onMainView;
    @NonNull
    public final RecyclerView mainWidgetListView;
    @NonNull
    public final RecyclerView activeWidgetListView;
    @NonNull
    public final TextView anotherFunctionsView;
    @NonNull
    public final RecyclerView disableWidgetListView;

    /**
     * Public, so code elsewhere can assemble an instance from views it already holds, without the
     * lookups bind performs.
     */
    public FragmentButtonsOnMainBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbarButtonsOnMain, @NonNull TextView onMainView, @NonNull RecyclerView mainWidgetListView, @NonNull RecyclerView activeWidgetListView, @NonNull TextView anotherFunctionsView, @NonNull RecyclerView disableWidgetListView) {
        this.rootView = rootView;
        this.toolbarButtonsOnMain = toolbarButtonsOnMain;
        this.onMainView = onMainView;
        this.mainWidgetListView = mainWidgetListView;
        this.activeWidgetListView = activeWidgetListView;
        this.anotherFunctionsView = anotherFunctionsView;
        this.disableWidgetListView = disableWidgetListView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentButtonsOnMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentButtonsOnMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_buttons_on_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentButtonsOnMainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbarButtonsOnMain;
        // Kept as a plain View, because it is only turned into a ViewToolbarBinding once every
        // other lookup has succeeded.
        View toolbarButtonsOnMainView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarButtonsOnMainView != null) {
            id = R.id.onMainView;
            TextView onMainView = ViewBindings.findChildViewById(rootView, id);
            if (onMainView != null) {
                id = R.id.mainWidgetListView;
                RecyclerView mainWidgetListView = ViewBindings.findChildViewById(rootView, id);
                if (mainWidgetListView != null) {
                    id = R.id.activeWidgetListView;
                    RecyclerView activeWidgetListView = ViewBindings.findChildViewById(rootView, id);
                    if (activeWidgetListView != null) {
                        id = R.id.anotherFunctionsView;
                        TextView anotherFunctionsView = ViewBindings.findChildViewById(rootView, id);
                        if (anotherFunctionsView != null) {
                            id = R.id.disableWidgetListView;
                            RecyclerView disableWidgetListView = ViewBindings.findChildViewById(rootView, id);
                            if (disableWidgetListView != null) {
                                // ViewToolbarBinding.bind runs here, after all six lookups, so it
                                // is never reached when any sibling view is missing.
                                return new FragmentButtonsOnMainBinding((LinearLayout) rootView, ViewToolbarBinding.bind(toolbarButtonsOnMainView), onMainView, mainWidgetListView, activeWidgetListView, anotherFunctionsView, disableWidgetListView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The full resource name of that id goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
