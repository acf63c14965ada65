/*
 * Shows a single image whose Int item is a drawable resource id, resolved through
 * getDrawableCompat with the holder's context.
 */
package adapters

import app.viewbinding.ImageBinding
import ui.base.BindingViewHolder
import util.getDrawableCompat

class ImageViewHolder(
    private val binding: ImageBinding
) : BindingViewHolder<Int, ImageBinding>(binding) {

    override fun bind(item: Int, selected: Boolean, listener: ((Int, Int, ImageBinding) -> Unit)?) {
        binding.imageView.setImageDrawable(context.getDrawableCompat(item))
    }

}
