/*
 * Function value that pairs the fragment's view model store with the fragment itself in a new
 * StoreHolder.
 */
package ui.dialogs

import androidx.fragment.app.Fragment
import app.viewmodel.StoreHolder

class ViewModelStoreFactory(private val storeOwner: Fragment) : () -> Any {

    override fun invoke(): Any = StoreHolder(
        store = storeOwner.viewModelStore,
        owner = storeOwner
    )
}
