/*
 * Creates a Koin ViewModelOwner when invoked, using the held fragment for both arguments.
 */
package ui.dialogs

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class OwnerViewModelStoreFactory(
    private val storeOwner: Fragment
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner(storeOwner, storeOwner)
}
