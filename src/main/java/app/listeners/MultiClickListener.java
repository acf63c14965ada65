/*
 * Serves five kinds of click, and the kind decides how the three Object fields are cast. Kind 0
 * submits the change-password form, kinds 1 to 3 forward a ConnectFacility, Order or
 * FacilityControls row to an optional callback, and any other kind handles a tap on a swipeable
 * period row. For the row kinds the callback receives the item, the holder's adapter position read
 * at click time and its binding. A kind that does not match the stored objects makes the casts
 * throw ClassCastException.
 */
package app.listeners;

import android.view.View;

import adapters.ConnectFacilityViewHolder;
import adapters.FacilityZoneViewHolder;
import adapters.OrderViewHolder;
import adapters.PeriodViewHolder;

import databinding.FragmentChangePasswordBinding;
import app.viewbinding.PeriodItemBinding;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.ConnectFacility;
import com.cyrafen.krona.domain.model.FacilityControls;
import com.cyrafen.krona.domain.model.Order;
import com.cyrafen.krona.domain.model.Period;
import com.cyrafen.krona.ui.fragments.change.ChangePasswordFragment;
import com.zerobranch.layout.SwipeLayout;

import kotlin.jvm.functions.Function3;

import java.util.Objects;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * 0 is the password form, 1 is a connect-facility row, 2 an order row, 3 a facility-zone row,
     * and anything else a period row.
     */
    public final int kind;
    /**
     * Holds a view binding for kind 0 and the default kind, but the row callback for kinds 1 to 3.
     */
    public final Object binding;
    public final Object data;
    /**
     * For kind 0 this is the token string passed to changePassword, not a holder.
     */
    public final Object owner;

    public MultiClickListener(Object binding, Object data, Object owner, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                FragmentChangePasswordBinding binding1 = (FragmentChangePasswordBinding) binding;
                ChangePasswordFragment fragment1 = (ChangePasswordFragment) data;
                String token = (String) owner;
                Intrinsics.checkNotNullParameter(binding1, "$this_initView");
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                // Both fields are compared as their string forms. For example, "abc" and "abd"
                // differ, so errors are shown and no request is made.
                if (Intrinsics.areEqual(String.valueOf(binding1.passwordInputText.getText()), String.valueOf(binding1.passwordRepeatInputText.getText()))) {
                    ChangePasswordViewModel viewModel = fragment1.getViewModel();
                    String newPassword = String.valueOf(binding1.passwordInputText.getText());
                    // Throws if the fragment's view model is null, so a request is never attempted
                    // without one.
                    Objects.requireNonNull(viewModel);
                    // The password is read a second time here, from the first field only, and sent
                    // together with the token from construction.
                    viewModel.changePassword(token, newPassword);
                } else {
                    // On a mismatch the same message is shown on both layouts and nothing is sent.
                    binding1.passwordInputLayout.setError(fragment1.getString(R.string.change_password_does_not_match));
                    binding1.passwordRepeatInputLayout.setError(fragment1.getString(R.string.change_password_does_not_match));
                }
                break;
            case 1:
                Function3 callback1 = (Function3) binding;
                ConnectFacility data1 = (ConnectFacility) data;
                ConnectFacilityViewHolder owner1 = (ConnectFacilityViewHolder) owner;
                Intrinsics.checkNotNullParameter(data1, "$data");
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                // When the callback is null the click is dropped silently, as in kinds 2 and 3.
                if (callback1 != null) {
                    callback1.invoke(data1, owner1.getAdapterPosition(), owner1.getBinding());
                    break;
                } else {
                    break;
                }
            case 2:
                Function3 callback4 = (Function3) binding;
                Order data4 = (Order) data;
                OrderViewHolder owner4 = (OrderViewHolder) owner;
                int orderViewType = OrderViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data4, "$data");
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                if (callback4 != null) {
                    // Kinds 2 and 3 pass the holder's binding field, while kind 1 goes through
                    // getBinding().
                    callback4.invoke(data4, owner4.getAdapterPosition(), owner4.binding);
                    break;
                } else {
                    break;
                }
            case 3:
                Function3 callback5 = (Function3) binding;
                FacilityControls data5 = (FacilityControls) data;
                FacilityZoneViewHolder owner5 = (FacilityZoneViewHolder) owner;
                int zoneViewType = FacilityZoneViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data5, "$data");
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                if (callback5 != null) {
                    callback5.invoke(data5, owner5.getAdapterPosition(), owner5.binding);
                    break;
                } else {
                    break;
                }
            default:
                PeriodItemBinding binding2 = (PeriodItemBinding) binding;
                Period data2 = (Period) data;
                PeriodViewHolder owner2 = (PeriodViewHolder) owner;
                int defaultIndex = PeriodViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                Intrinsics.checkNotNullParameter(data2, "$data");
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // While the row is closed (its buttons covered), the click is ignored.
                if (!binding2.swipeLayout.isClosed()) {
                    // Only an active period with a count of exactly 1 is unfrozen. For example, an
                    // active period with count 2 falls through to the date-range action instead.
                    if (data2.isActive() && data2.getCount() == 1) {
                        // The unfreeze action runs before the row is closed.
                        owner2.getOnUnfreeze().invoke();
                        // Slide the content view back to its start position.
                        binding2.swipeLayout.close();
                        break;
                    } else {
                        // The first argument is always an empty string, and the period's code goes
                        // as the second, in string form.
                        owner2.getOnDateRangeClick().invoke("", String.valueOf(data2.getCode()));
                        break;
                    }
                } else {
                    break;
                }
        }
    }
}
