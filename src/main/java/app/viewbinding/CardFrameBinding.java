/*
 * Pairs a FrameLayout root with a CardView; getRoot returns the frame, so the card is reached only
 * through cardView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CardView cardView;


    /**
     * Both values are stored as given; no search of the hierarchy happens here.
     */
    public CardFrameBinding(@NonNull FrameLayout root, @NonNull CardView cardView) {
        this.root = root;
        this.cardView = cardView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
