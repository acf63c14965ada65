/*
 * Wraps a row binding in a CameraEventViewHolder, the step after EventNotificationItemInflater.
 */
package eventnotifications

import adapters.CameraEventViewHolder
import app.viewbinding.CameraEventBinding

object EventNotificationViewHolderFactory : (CameraEventBinding) -> CameraEventViewHolder {

    override fun invoke(binding: CameraEventBinding): CameraEventViewHolder {
        return CameraEventViewHolder(binding)
    }
}
