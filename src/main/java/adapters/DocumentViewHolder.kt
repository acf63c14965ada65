/*
 * Binds a document row: a section header on the first item of a section, a remote thumbnail or a
 * type icon, the name, and a line with the extension and size. Row taps go to the optional
 * callback.
 */
package adapters

import app.viewbinding.DocumentItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Document
import ui.base.BindingViewHolder
import util.getDrawableCompat
import util.loadImage
import util.setOnClick
import util.setVisible

class DocumentViewHolder(val binding: DocumentItemBinding) : BindingViewHolder<Document, DocumentItemBinding>(binding) {
    override fun bind(data: Document, isLast: Boolean, onSelected: ((Document, Int, DocumentItemBinding) -> Unit)?) {
        val doc = data as Document
        // Other rows hide the header below, so header text left over in a recycled row stays
        // invisible.
        if (doc.isFirstInSection) {
            binding.typeView.text = doc.section
        }
        // This is the extension after the last dot, in upper case, or an empty string when the
        // name has no dot.
        val type = doc.file.substringAfterLast('.', "").uppercase()
        if (doc.image.isNotEmpty()) {
            binding.iconView.loadImage("https://www.service.example" + doc.image)
        } else {
            binding.iconView.setImageDrawable(context.getDrawableCompat(if (doc.isDocument) R.drawable.ic_document_pdf else R.drawable.ic_document_image))
        }
        binding.typeView.setVisible(doc.isFirstInSection)
        binding.nameView.text = doc.name
        // fileSize is taken as bytes. For example, 3145728 gives 3072.0, which is above 1024, so
        // the row shows 3.00 in the larger unit, formatted with the default locale.
        val size = doc.fileSize.toDouble() / 1024
        val sizeStr = if (size > 1024) {
            String.format("%.2f Мб", size / 1024)
        } else {
            String.format("%.2f Кб", size)
        }

        binding.infoView.text = String.format("%s, %s", type, sizeStr)

        binding.docLayout.setOnClick {
            onSelected?.invoke(doc, bindingAdapterPosition, binding)
        }
    }
}
