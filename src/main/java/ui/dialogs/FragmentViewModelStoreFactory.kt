/*
 * Creates a Koin ViewModelOwner when invoked, passing the same fragment as both arguments.
 */
package ui.dialogs

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreFactory(
    private val storeOwner: Fragment
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner(storeOwner, storeOwner)
}
