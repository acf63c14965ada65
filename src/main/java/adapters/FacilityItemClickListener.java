/*
 * Handles a tap on a facility card by marking the card checked and then passing the Facility, its
 * adapter position and the holder's binding to an optional callback.
 */
package adapters;

import android.view.View;

import app.viewbinding.FacilityBinding;

import com.cyrafen.krona.domain.model.Facility;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityItemClickListener implements View.OnClickListener {

    /**
     * Used only to check the card; the callback is given owner.binding instead.
     */
    public final FacilityBinding binding;
    public final Function3 callback;
    public final Facility data;
    public final FacilityViewHolder owner;

    public FacilityItemClickListener(FacilityBinding binding, Function3 callback, Facility data, FacilityViewHolder owner) {
        this.binding = binding;
        this.callback = callback;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FacilityBinding binding2 = this.binding;
        Function3 callback2 = this.callback;
        Facility data2 = this.data;
        FacilityViewHolder owner2 = this.owner;
        // The checks throw before the card is touched, so a null item or holder leaves the card
        // unchanged.
        Intrinsics.checkNotNullParameter(binding2, "$this_with");
        Intrinsics.checkNotNullParameter(data2, "$data");
        Intrinsics.checkNotNullParameter(owner2, "this$0");
        // The card is checked first, even when no callback is set. The callback then gets
        // the item and the holder's adapter position at click time.
        binding2.facilityCard.setChecked(true);
        if (callback2 != null) {
            callback2.invoke(data2, owner2.getAdapterPosition(), owner2.binding);
        }
    }
}
