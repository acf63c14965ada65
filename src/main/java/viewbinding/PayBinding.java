/*
 * Holds the views of the payment screen: a toolbar that is an included layout with its own
 * binding, a title and icon, the amount field with its ruble label, a list, the auto-pay row with
 * its checkbox and terms text, and the next button. inflate builds the layout and passes its root
 * to bind. bind looks up the views in field order inside a labelled block, and the first missing
 * one breaks out to a single NullPointerException naming its id. Only a LinearLayout root can be
 * bound, because of the final cast.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.databinding.ViewToolbarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of fragment_pay.xml: the card payment: amount, suggested sums, auto-pay and the pay button.
 */
public final class PayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but the binding of an included layout, so its children are reached through this
     * binding's own fields.
     */
    @NonNull
    public final ViewToolbarBinding securityViewToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final TextView amountViewRuble;

    @NonNull
    public final RecyclerView payList;

    @NonNull
    public final LinearLayout containerAutoPay;

    @NonNull
    public final MaterialCheckBox autoPayCheckBox;

    @NonNull
    public final TextView termsView;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Private, so a PayBinding only comes from bind, with every view present.
     */
    private PayBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding securityViewToolbar, @NonNull TextView titleText, @NonNull ImageView iconImageView, @NonNull LinearLayout amountLayout, @NonNull AppCompatEditText amountInput, @NonNull TextView amountViewRuble, @NonNull RecyclerView payList, @NonNull LinearLayout containerAutoPay, @NonNull MaterialCheckBox autoPayCheckBox, @NonNull TextView termsView, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.securityViewToolbar = securityViewToolbar;
        this.titleText = titleText;
        this.iconImageView = iconImageView;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.amountViewRuble = amountViewRuble;
        this.payList = payList;
        this.containerAutoPay = containerAutoPay;
        this.autoPayCheckBox = autoPayCheckBox;
        this.termsView = termsView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params to the root. Nothing is attached until the addView below,
        // which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so the code after the block can name the one that
        // failed.
        int id;
        missingId: {
            id = R.id.securityViewToolbar;
            // Found as a plain View, because the field holds a binding rather than the view
            // itself.
            View securityViewToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (securityViewToolbarView == null) {
                break missingId;
            }
            // The included view is wrapped only after the null check, so this bind call never
            // receives a missing view.
            ViewToolbarBinding securityViewToolbar = ViewToolbarBinding.bind(securityViewToolbarView);

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.amountInput;
            AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.amountViewRuble;
            TextView amountViewRuble = ViewBindings.findChildViewById(rootView, id);
            if (amountViewRuble == null) {
                break missingId;
            }

            id = R.id.payList;
            RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
            if (payList == null) {
                break missingId;
            }

            id = R.id.containerAutoPay;
            LinearLayout containerAutoPay = ViewBindings.findChildViewById(rootView, id);
            if (containerAutoPay == null) {
                break missingId;
            }

            // The checkbox is looked up separately from containerAutoPay, so each needs its own id
            // in the layout.
            id = R.id.autoPayCheckBox;
            MaterialCheckBox autoPayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (autoPayCheckBox == null) {
                break missingId;
            }

            id = R.id.termsView;
            TextView termsView = ViewBindings.findChildViewById(rootView, id);
            if (termsView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found their view; the root cast is the last
            // step that can fail.
            return new PayBinding((LinearLayout) rootView, securityViewToolbar, titleText, iconImageView, amountLayout, amountInput, amountViewRuble, payList, containerAutoPay, autoPayCheckBox, termsView, nextButton);
        }
        // Runs only after a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
