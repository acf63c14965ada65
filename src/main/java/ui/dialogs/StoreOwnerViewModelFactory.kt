/*
 * Creates a Koin ViewModelOwner when invoked, giving the held fragment as both arguments.
 */
package ui.dialogs

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class StoreOwnerViewModelFactory(
    private val storeOwner: Fragment
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner(storeOwner, storeOwner)
}
