/*
 * Binds a CameraInfo into a camera list row: it decodes the item's preview bytes into a bitmap and
 * loads it through Glide, then fills in the name, status chip and network type. Two click targets
 * both report to the same listener.
 */
package adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.viewbinding.ItemCameraBinding
import com.bumptech.glide.Glide
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraInfo
import ui.base.BindingViewHolder
import util.getColorCompat
import util.setClickAction

class CameraViewHolder(
    private val binding: ItemCameraBinding
) : BindingViewHolder<CameraInfo, ItemCameraBinding>(binding) {

    override fun bind(item: CameraInfo, selected: Boolean, listener: ((CameraInfo, Int, ItemCameraBinding) -> Unit)?) {
        // The preview load runs only when previewCamera.isDirty() is false; otherwise whatever
        // image is already shown stays.
        if (!binding.previewCamera.isDirty()) {
            Glide.with(binding.root)
                .load(item.previewImageData?.let {
                    val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                    // A 180-degree rotation makes a rotated copy of the bitmap; a null result from
                    // decodeByteArray skips rotation, and null data gives Glide a null model.
                    if (item.rotated && bitmap != null) {
                        val matrix = Matrix().apply { postRotate(180f) }
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } else bitmap
                })
                .placeholder(R.drawable.bg_camera_preview)
                .centerInside()
                .dontAnimate()
                .into(binding.previewCamera)
        }

        binding.nameView.text = item.name
        binding.statusChip.text = context.getString(item.status.labelRes)
        binding.statusChip.setTextColor(context.getColorCompat(item.status.colorRes))
        binding.statusChip.setChipIconTintResource(item.status.colorRes)

        binding.networkTypeView.text = context.getString(item.resolvedNetworkType.labelRes)

        binding.popupCameraView.setClickAction {
            // Popup clicks pass the fixed value -99 in place of an adapter position.
            listener?.invoke(item, -99, binding)
        }

        binding.previewCamera.setClickAction {
            listener?.invoke(item, bindingAdapterPosition, binding)
        }
    }

}
