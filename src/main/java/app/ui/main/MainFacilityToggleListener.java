/*
 * Forwards a switch's new checked state to the main fragment's onZonesSwitchChanged. It does so
 * only when the view model already holds facility info with non-null zones and a non-null first
 * zone, and the facility title is not "BUTTONS".
 */
package app.ui.main;

import android.widget.CompoundButton;

import com.cyrafen.krona.domain.model.FacilityInfo;
import com.cyrafen.krona.domain.model.Zones;
import com.cyrafen.krona.ui.fragments.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFacilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment fragment;

    public MainFacilityToggleListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MainFragment it = this.fragment;
        Intrinsics.checkNotNullParameter(it, "this$0");
        FacilityInfo facilityInfo = it.getViewModel().facilityInfo.getValue();

        // A null facility info, null zones, a null first zone or the "BUTTONS" title drops the
        // event, and nothing here resets the switch.
        if (facilityInfo != null) {
            Zones zones = facilityInfo.getZones();
            if (zones != null && zones.getOne() != null && !Intrinsics.areEqual(it.getViewModel().facilityTitle.getValue(), "BUTTONS")) {
                boolean field = isChecked;
                it.onZonesSwitchChanged(field);

            }
        }
    }
}
