/*
 * Creates a Koin ViewModelOwner each time it is invoked, passing the held fragment for both
 * arguments.
 */
package ui.dialogs

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerFactory(private val storeOwner: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(storeOwner, storeOwner)
    }
}
