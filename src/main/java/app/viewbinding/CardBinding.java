/*
 * Wraps a CardView root holding an ImageButton and a TextView; the constructor keeps each in a
 * final field and getRoot returns the card itself.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextView textView;

    /**
     * The card must come first; it becomes root and is what getRoot returns.
     */
    public CardBinding(@NonNull CardView root, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.root = root;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
