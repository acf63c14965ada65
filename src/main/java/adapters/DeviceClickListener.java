/*
 * Forwards a click on a device row to an optional callback, passing the Device, the holder's
 * adapter position read at click time and the holder's own binding.
 */
package adapters;

import android.view.View;

import app.viewbinding.DeviceBinding;

import com.cyrafen.krona.domain.model.Device;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceClickListener implements View.OnClickListener {

    public final Device data;
    /**
     * Only null-checked in onClick; the callback is handed owner.binding, not this field.
     */
    public final DeviceBinding binding;
    public final Function3 callback;
    public final DeviceViewHolder owner;

    public DeviceClickListener(Device data, DeviceBinding binding, Function3 callback, DeviceViewHolder owner) {
        this.data = data;
        this.binding = binding;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Device data2 = this.data;
        DeviceBinding binding2 = this.binding;
        Function3 callback2 = this.callback;
        DeviceViewHolder owner2 = this.owner;
        // Each of the three checks throws on null before the callback is looked at, so a missing
        // item or holder fails even with no callback.
        Intrinsics.checkNotNullParameter(data2, "$data");
        Intrinsics.checkNotNullParameter(binding2, "$this_with");
        Intrinsics.checkNotNullParameter(owner2, "this$0");
        if (callback2 != null) {
            callback2.invoke(data2, owner2.getAdapterPosition(), owner2.binding);
        }
    }
}
