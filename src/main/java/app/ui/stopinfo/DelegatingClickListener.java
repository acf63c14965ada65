/*
 * Routes a click to one of six behaviours chosen by kind, with three untyped slots cast in each
 * branch. Kind 0 sends a new end date for a Period from StopInfoIfStartFragment to its view model.
 * Kind 2 completes a discount's image link before forwarding it. Kinds 1, 3 and 4, and every other
 * value, pass the click to an optional three-argument callback with the item, the holder's adapter
 * position and its binding. The slot order is not uniform: for kind 0 the binding comes first, and
 * for kind 2 the item comes before the callback.
 */
package app.ui.stopinfo;

import android.view.View;

import com.cyrafen.krona.domain.model.Discount;
import com.cyrafen.krona.domain.model.ObjectChoice;
import com.cyrafen.krona.domain.model.Period;
import com.cyrafen.krona.domain.model.Phone;
import com.cyrafen.krona.domain.model.TrustPerson;
import com.cyrafen.krona.ui.fragments.stopIfStart.StopInfoIfStartFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import adapters.ChoiceViewHolder;
import adapters.DiscountViewHolder;
import adapters.ObjectChoiceViewHolder;
import adapters.PhoneViewHolder;
import adapters.TrustPersonViewHolder;

import ui.base.BaseViewModel;

import kotlin.jvm.functions.Function3;

import com.cyrafen.krona.time.LocalTimeItem;


import kotlin.jvm.internal.Intrinsics;

import util.DateFormatter;

import com.cyrafen.krona.databinding.FragmentStopInfoIfStartBinding;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 4, with any other value treated as a TrustPerson row.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentStopInfoIfStartBinding binding = (FragmentStopInfoIfStartBinding) this.first;
                StopInfoIfStartFragment fragment = (StopInfoIfStartFragment) this.second;
                Period period = (Period) this.third;
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(period, "$this_with");
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                String date;
                // When today's date is entered, the day before is sent instead
                if (Intrinsics.areEqual(DateFormatter.format(time, 12), binding.endDateView.getText().toString())) {
                    // Calendar field 5 is DAY_OF_MONTH, and add rolls across month and year
                    // boundaries. On the first of a month this yields the last day of the previous
                    // month.
                    calendar.add(5, -1);
                    Date time2 = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
                    // The substituted day is formatted with pattern 11, not the pattern 12 used
                    // for the comparison. Typed text in the other branch is sent unchanged.
                    date = DateFormatter.format(time2, 11);
                } else {
                    date = binding.endDateView.getText().toString();
                }
                StopInfoIfStartViewModel viewModel = fragment.getViewModel();
                // The period code becomes a string because changeEndDate takes the identifier as
                // text. The period start date is passed with it.
                String periodId = String.valueOf(period.getCode());
                String objectId = fragment.getNavArgs().getObjectId();
                // requireNonNull throws NullPointerException if the fragment returns no view
                // model.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(date, "date");
                Intrinsics.checkNotNullParameter(periodId, "periodId");
                viewModel.changeEndDate(date, period.getDateStart(), periodId);
                return;
            }
            case 1: {
                Function3 onClick = (Function3) this.first;
                ObjectChoice data = (ObjectChoice) this.second;
                ObjectChoiceViewHolder holder = (ObjectChoiceViewHolder) this.third;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A null callback means the click does nothing.
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.getBinding());
                    return;
                }
                return;
            }
            case 2: {
                // Unlike the other branches, this kind keeps the item in the first slot and the
                // callback in the second.
                Discount data = (Discount) this.first;
                Function3 onClick = (Function3) this.second;
                DiscountViewHolder holder = (DiscountViewHolder) this.third;
                int viewType = DiscountViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Turns the relative link into a full one
                String link = String.valueOf(data.getBigImage());
                // The rewritten value is stored back on the item, so this prefix check keeps
                // repeated clicks from adding the prefix twice.
                if (!link.startsWith("https://www.company.example")) {
                    link = "https://www.company.example" + link;
                }
                Intrinsics.checkNotNullParameter(link, "<set-?>");
                // The item is updated before the callback runs, so the callback receives the full
                // link.
                data.setBigImage(link);
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.binding);
                    return;
                }
                return;
            }
            case 3: {
                Function3 onClick = (Function3) this.first;
                LocalTimeItem data = (LocalTimeItem) this.second;
                ChoiceViewHolder holder = (ChoiceViewHolder) this.third;
                int viewType = ChoiceViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.binding);
                    return;
                }
                return;
            }
            case 4: {
                Function3 onClick = (Function3) this.first;
                Phone data = (Phone) this.second;
                PhoneViewHolder holder = (PhoneViewHolder) this.third;
                int viewType = PhoneViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (onClick != null) {
                    onClick.invoke(data, holder.getBindingAdapterPosition(), holder.getBinding());
                    return;
                }
                return;
            }
            // Every kind above 4, or below 0, ends here, so the slots must then hold a TrustPerson
            // row.
            default: {
                Function3 onClick = (Function3) this.first;
                TrustPerson data = (TrustPerson) this.second;
                TrustPersonViewHolder holder = (TrustPersonViewHolder) this.third;
                int viewType = TrustPersonViewHolder.viewType;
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
     * kind is the last argument. The slot contents must match the order onClick casts for that
     * kind.
     */
    public DelegatingClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
