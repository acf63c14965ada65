/*
 * Wraps a bound file card in an UploadFileViewHolder. It holds no state, so one shared object
 * serves every call.
 */
package app.supportmessage

import adapters.UploadFileViewHolder
import app.viewbinding.CardBinding

object FileItemViewHolderFactory : Function1<CardBinding, UploadFileViewHolder> {
    override fun invoke(binding: CardBinding): UploadFileViewHolder = UploadFileViewHolder(binding)
}
