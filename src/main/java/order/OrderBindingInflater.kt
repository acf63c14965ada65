/*
 * Inflates a ListItemBinding into the given parent, as a function object usable where an inflater
 * lambda is expected.
 */
package order

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ListItemBinding

object OrderBindingInflater : Function2<LayoutInflater, ViewGroup, ListItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ListItemBinding {
        return ListItemBinding.inflate(inflater, parent)
    }
}
