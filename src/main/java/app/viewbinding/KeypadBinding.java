package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keypad binding with a LinearLayout root, a TextView and two ImageViews.
 */
public final class KeypadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * imageView and secondImageView share a type, so their position in the call decides which
     * field gets which view.
     */
    public KeypadBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull MaterialButton keyButton0, @NonNull MaterialButton keyButton1, @NonNull MaterialButton keyButton2, @NonNull MaterialButton keyButton3, @NonNull MaterialButton keyButton4, @NonNull MaterialButton keyButton5, @NonNull MaterialButton keyButton6, @NonNull MaterialButton keyButton7, @NonNull MaterialButton keyButton8, @NonNull MaterialButton keyButton9) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
