/*
 * Wraps a DeviceInfo as a navigation action to the device info dialog, putting it into a new
 * Bundle under the key "device" each time arguments is read.
 */
package order

import android.os.Bundle
import android.os.Parcelable
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.DeviceInfo
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionOrderFragmentToDeviceInfoDialog(
    val device: DeviceInfo
) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_deviceInfoDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type with both is stored as Parcelable;
        // a type with neither throws when arguments is read, not at construction.
        if (Parcelable::class.java.isAssignableFrom(DeviceInfo::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(DeviceInfo::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        return result
    }
}
