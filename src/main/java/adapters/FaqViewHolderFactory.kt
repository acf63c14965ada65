package adapters

import app.viewbinding.FaqItemBinding

/**
 * Wraps a FAQ card binding in a FaqViewHolder.
 */
object FaqViewHolderFactory : (FaqItemBinding) -> FaqViewHolder {
    override fun invoke(binding: FaqItemBinding): FaqViewHolder {
        return FaqViewHolder(binding)
    }
}
