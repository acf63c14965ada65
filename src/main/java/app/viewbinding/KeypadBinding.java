/*
 * Binds a keypad view: bind finds a text, two icons and ten digit buttons by id, checks each, and
 * wraps them with the root in one object. bind walks a fixed id array in order, so the array order
 * and the constructor's parameter order must stay in step.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

import com.google.android.material.button.MaterialButton;

/**
 * Keypad binding (view_keyboard) with a LinearLayout root, a TextView, two ImageViews and the ten digit keys.
 */
public final class KeypadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final ImageView iconBiometric;

    @NonNull
    public final MaterialButton keyboardZero, keyboardOne, keyboardTwo, keyboardThree, keyboardFour,
            keyboardFive, keyboardSix, keyboardSeven, keyboardEight, keyboardNine;

    /**
     * iconDelete and iconBiometric share a type, so their position in the call decides which
     * field gets which view.
     */
    public KeypadBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull MaterialButton keyButton0, @NonNull MaterialButton keyButton1, @NonNull MaterialButton keyButton2, @NonNull MaterialButton keyButton3, @NonNull MaterialButton keyButton4, @NonNull MaterialButton keyButton5, @NonNull MaterialButton keyButton6, @NonNull MaterialButton keyButton7, @NonNull MaterialButton keyButton8, @NonNull MaterialButton keyButton9) {
        this.root = root;
        this.forgetPassword = textView;
        this.iconDelete = imageView;
        this.iconBiometric = secondImageView;
        this.keyboardZero = keyButton0;
        this.keyboardOne = keyButton1;
        this.keyboardTwo = keyButton2;
        this.keyboardThree = keyButton3;
        this.keyboardFour = keyButton4;
        this.keyboardFive = keyButton5;
        this.keyboardSix = keyButton6;
        this.keyboardSeven = keyButton7;
        this.keyboardEight = keyButton8;
        this.keyboardNine = keyButton9;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view_keyboard is a merge layout inflated into the KeyboardView, so rootView is that view.
     */
    @NonNull
    public static KeypadBinding bind(@NonNull View rootView) {
        // Index i in views matches index i here: 0 is the text, 1 and 2 the icons, and digit d
        // sits at index d + 3, so keyboardSeven is at 10 and keyboardNine at 12.
        int[] ids = {R.id.forgetPassword, R.id.iconDelete, R.id.iconBiometric, R.id.keyboardZero, R.id.keyboardOne,
                R.id.keyboardTwo, R.id.keyboardThree, R.id.keyboardFour, R.id.keyboardFive, R.id.keyboardSix,
                R.id.keyboardSeven, R.id.keyboardEight, R.id.keyboardNine};
        // views has one slot per id, thirteen in all.
        View[] views = new View[ids.length];
        // The loop stops at the first missing id and the message names that id; ids after it are
        // never searched for.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast trusts the position in the array; inserting an id into the list without moving
        // the casts shifts every later view into the wrong field and may throw ClassCastException.
        return new KeypadBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1], (ImageView) views[2],
                (MaterialButton) views[3], (MaterialButton) views[4], (MaterialButton) views[5], (MaterialButton) views[6],
                (MaterialButton) views[7], (MaterialButton) views[8], (MaterialButton) views[9], (MaterialButton) views[10],
                (MaterialButton) views[11], (MaterialButton) views[12]);
    }
}
