package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.FaqItemBinding

/**
 * Builds one FAQ card binding per call from the given inflater and parent.
 */
object FaqItemBinderFactory : Function2<LayoutInflater, ViewGroup, FaqItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FaqItemBinding {
        return FaqItemBinding.inflate(inflater, parent)
    }
}
