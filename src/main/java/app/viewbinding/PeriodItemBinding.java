/*
 * Wraps one period row built on a SwipeLayout so list code can fill and wire it through typed
 * fields. inflate inflates item_period detached from the parent, adds it when asked, then hands it
 * to bind. bind looks up thirteen children by id in a fixed sequence and throws a
 * NullPointerException carrying the resource name of the first absent id. The root is not looked
 * up but cast to SwipeLayout and stored twice, as rootView and swipeLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.cyrafen.krona.R;
import com.zerobranch.layout.SwipeLayout;

/**
 * Views of item_period: a swipe row (root, also swipeLayout) whose buttons (templateContentLayout)
 * lie under the period card (mainLayout); subLayout holds the details the expand button shows.
 */
public final class PeriodItemBinding implements ViewBinding {
    /**
     * Same object as swipeLayout in bindings made by bind; kept private and handed out by getRoot.
     */
    @NonNull
    private final SwipeLayout rootView;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final FrameLayout templateContentLayout;
    @NonNull
    public final ImageButton editFreezeButton;
    @NonNull
    public final ImageButton deleteFreezeButton;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView periodView;
    @NonNull
    public final ImageView expandView;
    @NonNull
    public final MaterialCardView serviceStopCard;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final LinearLayout subLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView createdDateView;
    @NonNull
    public final TextView reasonView;

    /**
     * Public, so a caller can assemble a binding from views it already holds; unlike bind, nothing
     * here checks the views or that rootView and swipeLayout are the same object.
     */
    public PeriodItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipeLayout, @NonNull FrameLayout templateContentLayout, @NonNull ImageButton editFreezeButton, @NonNull ImageButton deleteFreezeButton, @NonNull ConstraintLayout mainLayout, @NonNull ImageView iconView, @NonNull TextView periodView, @NonNull ImageView expandView, @NonNull MaterialCardView serviceStopCard, @NonNull TextView infoView, @NonNull LinearLayout subLayout, @NonNull TextView dateView, @NonNull TextView createdDateView, @NonNull TextView reasonView) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.templateContentLayout = templateContentLayout;
        this.editFreezeButton = editFreezeButton;
        this.deleteFreezeButton = deleteFreezeButton;
        this.mainLayout = mainLayout;
        this.iconView = iconView;
        this.periodView = periodView;
        this.expandView = expandView;
        this.serviceStopCard = serviceStopCard;
        this.infoView = infoView;
        this.subLayout = subLayout;
        this.dateView = dateView;
        this.createdDateView = createdDateView;
        this.reasonView = reasonView;
    }

    /**
     * Returns the SwipeLayout type, so callers get the swipe API without a cast.
     */
    @NonNull
    @Override
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument overload exists, so callers always state a parent (or null) and the
     * attach flag.
     */
    @NonNull
    public static PeriodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated row itself is returned and bound, while
        // parent still supplies its layout params. Passing attachToParent true with a null parent
        // ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup fails the row is already attached to parent
        // when the exception leaves this method.
        return bind(root);
    }

    @NonNull
    public static PeriodItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read only when building the exception message,
        // so it names whichever lookup failed.
        int id;
        // Lookups run in this order and stop at the first null; for example, if serviceStopCard is
        // absent, the seven views before it have been resolved, the message names
        // R.id.serviceStopCard, and infoView through reasonView are never searched.
        id = R.id.templateContentLayout;
        FrameLayout templateContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (templateContentLayout == null) {
            // getResourceName turns the numeric id into its package:type/name form, which is the
            // text that appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.editFreezeButton;
        ImageButton editFreezeButton = ViewBindings.findChildViewById(rootView, id);
        if (editFreezeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.deleteFreezeButton;
        ImageButton deleteFreezeButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteFreezeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mainLayout;
        ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
        if (mainLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.periodView;
        TextView periodView = ViewBindings.findChildViewById(rootView, id);
        if (periodView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.expandView;
        ImageView expandView = ViewBindings.findChildViewById(rootView, id);
        if (expandView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.serviceStopCard;
        MaterialCardView serviceStopCard = ViewBindings.findChildViewById(rootView, id);
        if (serviceStopCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.infoView;
        TextView infoView = ViewBindings.findChildViewById(rootView, id);
        if (infoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subLayout;
        LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
        if (subLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dateView;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.createdDateView;
        TextView createdDateView = ViewBindings.findChildViewById(rootView, id);
        if (createdDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonView;
        TextView reasonView = ViewBindings.findChildViewById(rootView, id);
        if (reasonView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The one root view is cast twice, for rootView and for swipeLayout; a root of another
        // type throws ClassCastException here, only after every child lookup has succeeded.
        return new PeriodItemBinding((SwipeLayout) rootView, (SwipeLayout) rootView, templateContentLayout, editFreezeButton, deleteFreezeButton, mainLayout, iconView, periodView, expandView, serviceStopCard, infoView, subLayout, dateView, createdDateView, reasonView);
    }
}
