/*
 * Handles clicks on three kinds of rows, with the kind choosing how the stored objects are cast.
 * Kinds 0 and 1 forward a FacilityControls or Region item, the holder's adapter position read at
 * click time and its binding to an optional callback. Any other kind is an "add" button on an
 * order row. It sets the option's counter to 1, shows the counter view with "1", hides the add
 * button and then runs the holder's onAction. There, the callback and data fields hold the Options
 * item and the row binding instead.
 */
package adapters;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.cyrafen.krona.domain.model.FacilityControls;
import com.cyrafen.krona.domain.model.Options;
import com.cyrafen.krona.domain.model.Region;
import com.cyrafen.krona.ui.views.Counter;

import viewbinding.ItemOrderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BindingViewHolder;

import util.ViewUtils;

public final class FacilityClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as Object because for kinds other than 0 and 1 it holds an Options item, not a
     * function.
     */
    public final Object callback;
    /**
     * Holds the row item for kinds 0 and 1, but an ItemOrderBinding for any other kind.
     */
    public final Object data;
    public final BindingViewHolder owner;

    public FacilityClickListener(Object callback, Object data, BindingViewHolder owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Function3 callback0 = (Function3) callback;
                FacilityControls data0 = (FacilityControls) data;
                FacilityControlsViewHolder owner0 = (FacilityControlsViewHolder) owner;
                Intrinsics.checkNotNullParameter(data0, "$data");
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                if (callback0 != null) {
                    callback0.invoke(data0, owner0.getAdapterPosition(), owner0.binding);
                    break;
                } else {
                    break;
                }
            case 1:
                Function3 callback1 = (Function3) callback;
                Region data1 = (Region) data;
                RegionViewHolder2 owner1 = (RegionViewHolder2) owner;
                Intrinsics.checkNotNullParameter(data1, "$data");
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                if (callback1 != null) {
                    callback1.invoke(data1, owner1.getAdapterPosition(), owner1.binding);
                    break;
                } else {
                    break;
                }
            default:
                // Here the fields are read crosswise: callback is the Options item and data is the
                // row binding.
                Options data2 = (Options) callback;
                ItemOrderBinding binding2 = (ItemOrderBinding) data;
                OrderDeviceViewHolder owner2 = (OrderDeviceViewHolder) owner;
                Intrinsics.checkNotNullParameter(data2, "$data");
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The model's count is set before the views change and before onAction runs, so
                // whatever onAction triggers already sees a count of 1.
                data2.setCounter(1);
                Counter counterView = binding2.counterView;
                Intrinsics.checkNotNullExpressionValue(counterView, "counterView");
                // The counter view is shown and the add button hidden, so the row swaps one
                // control for the other rather than showing both.
                ViewUtils.setVisible(counterView, true);
                binding2.counterView.setCounter("1");
                MaterialButton addButton = binding2.addButton;
                Intrinsics.checkNotNullExpressionValue(addButton, "addButton");
                ViewUtils.setVisible(addButton, false);
                // Runs last and unconditionally; unlike the other branches there is no null check
                // on this action.
                owner2.getOnAction().invoke();
                break;
        }
    }
}
