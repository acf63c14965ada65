package adapters

import app.viewbinding.CardBinding
import com.cyrafen.krona.domain.model.UploadFile
import ui.base.BindingViewHolder

/**
 * One attached file of a support message: its name and a button that hands the file to the
 * adapter's action (delete).
 */
class UploadFileViewHolder(private val binding: CardBinding) : BindingViewHolder<UploadFile, CardBinding>(binding) {

    override fun bind(item: UploadFile, isNotLast: Boolean, bindAction: ((UploadFile, Int, CardBinding) -> Unit)?) {
        binding.textView.text = item.filename
        binding.imageButton.setOnClickListener { bindAction?.invoke(item, bindingAdapterPosition, binding) }
    }
}
