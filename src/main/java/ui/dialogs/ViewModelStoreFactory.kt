/*
 * Creates a fresh StoreHolder on every call, from the result of owner.L() and the owner itself.
 */
package ui.dialogs

import androidx.fragment.app.o
import app.viewmodel.StoreHolder

class ViewModelStoreFactory(
    private val owner: o
) : () -> StoreHolder {
    override fun invoke(): StoreHolder {
        return StoreHolder(owner.L(), owner)
    }
}
