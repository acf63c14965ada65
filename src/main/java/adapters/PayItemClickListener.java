/*
 * On a click on a pay row, disables the row's pay button and clears the item's notEnable flag,
 * then passes the Pay item, the adapter position and the holder's binding to an optional callback.
 */
package adapters;

import android.view.View;

import app.viewbinding.PayItemBinding;

import com.cyrafen.krona.domain.model.Pay;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PayItemClickListener implements View.OnClickListener {

    public final PayItemBinding binding;
    public final Pay data;
    public final Function3 callback;
    public final PayViewHolder owner;

    public PayItemClickListener(PayItemBinding binding, Pay data, Function3 callback, PayViewHolder owner) {
        this.binding = binding;
        this.data = data;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PayItemBinding this_with = this.binding;
        Pay data = this.data;
        Function3 callback = this.callback;
        PayViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The button is disabled before the callback runs, even when none is set, so a repeat tap
        // on the same button cannot call it again.
        this_with.payButton.setEnabled(false);
        // The flag on the model is changed along with the button.
        data.setNotEnable(false);
        if (callback != null) {
            callback.invoke(data, owner.getAdapterPosition(), owner.getBinding());
        }
    }
}
