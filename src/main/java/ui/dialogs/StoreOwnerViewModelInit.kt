/*
 * Supplier that builds a new a_2 from the fragment's view model store and the fragment itself on
 * each invoke.
 */
package ui.dialogs

import androidx.fragment.app.Fragment
import app.viewmodel.a_2

internal class StoreOwnerViewModelInit(private val owner: Fragment) : Function0<a_2> {
    override fun invoke(): a_2 {
        return a_2(owner.viewModelStore, owner)
    }
}
