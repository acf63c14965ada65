/*
 * Creates a camera view holder around an already inflated item binding.
 */
package dorvotix

import adapters.CameraViewHolder
import app.viewbinding.ItemCameraBinding

object CameraItemFactory : (ItemCameraBinding) -> CameraViewHolder {

    override fun invoke(binding: ItemCameraBinding) = CameraViewHolder(binding)
}
