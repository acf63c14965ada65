/*
 * Function that on each call packs the fragment's ViewModelStore together with the fragment itself
 * into a new StoreHolder.
 */
package app.order

import androidx.fragment.app.Fragment
import app.viewmodel.StoreHolder

class ViewModelProviderFactory(val owner: Fragment) :
    () -> StoreHolder {
    override fun invoke(): StoreHolder =
        StoreHolder(owner.viewModelStore, owner)
}
