/*
 * Dispatches a click to one of several behaviours chosen by kind, using three untyped slots whose
 * meaning depends on that kind. Kind 0 opens a date picker for a Period inside
 * StopInfoIfStartFragment. Kinds 1 and 2, and every other value, pass the click to an optional
 * three-argument callback for card, facility-control or region rows, along with the bound item,
 * the holder's adapter position and its binding. Each branch casts its slots to the types it
 * expects, so a kind paired with the wrong slot contents fails with a ClassCastException.
 */
package app.ui.stopinfo;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrafen.krona.R;
import com.cyrafen.krona.domain.model.Card;
import com.cyrafen.krona.domain.model.FacilityControls;
import com.cyrafen.krona.domain.model.Period;
import com.cyrafen.krona.domain.model.RegionsToConnect;
import com.cyrafen.krona.ui.fragments.stopIfStart.StopInfoIfStartFragment;

import java.util.Calendar;

import adapters.CardViewHolder;
import adapters.FacilityControlsViewHolder;
import adapters.RegionViewHolder;

import kotlin.jvm.functions.Function3;


import kotlin.jvm.internal.Intrinsics;

import util.DateFormatter;

import com.cyrafen.krona.databinding.FragmentStopInfoIfStartBinding;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2, or any other value for the region case.
     */
    public final int kind;
    /**
     * onClick casts the slots by position. For kind 0 they hold the Period, the fragment and the
     * view binding; for the others they hold the callback, the item and its view holder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Period period = (Period) this.first;
                Fragment fragment = (StopInfoIfStartFragment) this.second;
                FragmentStopInfoIfStartBinding binding = (FragmentStopInfoIfStartBinding) this.third;
                // Each branch checks its cast values first and throws if one is null. The callback
                // is left unchecked because it may be null.
                Intrinsics.checkNotNullParameter(period, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                Calendar cDateEnd = Calendar.getInstance();
                // The picker opens on the period's end date, parsed from its string form.
                cDateEnd.setTime(DateFormatter.toDate(DateFormatter.parse(period.getDateEnd(), 7)));
                String okText = fragment.getString(R.string.ok);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, as DatePickerDialog expects, so December arrives as 11.
                int year = cDateEnd.get(1);
                int month = cDateEnd.get(2);
                int day = cDateEnd.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), R.style.datePicker, new DateSetListener(cDateEnd, binding), year, month, day);
                // -1 is the positive button. Passing the dialog itself as the listener keeps its
                // own OK handling while relabelling the button with the app's text.
                datePickerDialog.setButton(-1, okText, datePickerDialog);
                // Dates from today up to the period's end can be picked
                Calendar maxCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(maxCalendar, "periodCalendar");
                // The minimum is read from the fresh calendar before it is overwritten, so it is
                // the current moment. Swapping this with the setTime below would make the minimum
                // equal the end date.
                datePickerDialog.getDatePicker().setMinDate(maxCalendar.getTimeInMillis());
                maxCalendar.setTime(DateFormatter.toDate(DateFormatter.parse(period.getDateEnd(), 7)));
                datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                datePickerDialog.show();
                return;
            }
            case 1: {
                Function3 onClick = (Function3) this.first;
                Card data = (Card) this.second;
                CardViewHolder holder = (CardViewHolder) this.third;
                int viewType = CardViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // With no callback set, the click is ignored.
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.binding);
                    return;
                }
                return;
            }
            case 2: {
                Function3 onClick = (Function3) this.first;
                FacilityControls data = (FacilityControls) this.second;
                FacilityControlsViewHolder holder = (FacilityControlsViewHolder) this.third;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.binding);
                    return;
                }
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, so the slots must then hold a region row.
            default: {
                Function3 onClick = (Function3) this.first;
                RegionsToConnect data = (RegionsToConnect) this.second;
                RegionViewHolder holder = (RegionViewHolder) this.third;
                int viewType = RegionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.binding);
                    return;
                }
                return;
            }
        }
    }

    /**
     * kind comes last, after the three slots, unlike the field order.
     */
    public ChoiceClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
