package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Direct layout:
 * item_card.xml, built by bankcard.CardItemBindingFactory
 * <p>
 * Contains:
 * -ConstraintLayout root, also exposed as cardLayout
 * -TextView with id cardNumberView
 * -ImageView with id iconCardView
 * -ImageView with id iconDeleteCardView
 * -TextView with id termView
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView cardNumberView;

    @NonNull
    public final ImageView iconCardView;

    @NonNull
    public final ImageView iconDeleteCardView;

    @NonNull
    public final TextView termView;

    public ItemCardBinding(@NonNull ConstraintLayout root, @NonNull TextView cardNumberView, @NonNull ImageView iconCardView,
                           @NonNull ImageView iconDeleteCardView, @NonNull TextView termView) {
        this.root = root;
        this.cardLayout = root;
        this.cardNumberView = cardNumberView;
        this.iconCardView = iconCardView;
        this.iconDeleteCardView = iconDeleteCardView;
        this.termView = termView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
