/*
 * Starts a drag of a facility controls row as soon as a finger goes down on the view, by handing
 * the holder to its onItemDrag callback.
 */
package adapters;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityTouchListener implements View.OnTouchListener {

    public final FacilityControlsViewHolder owner;

    public FacilityTouchListener(FacilityControlsViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FacilityControlsViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.onItemDrag.invoke(owner);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
