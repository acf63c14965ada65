/*
 * Displays the people who have access to an object and lets permitted users add more. bindView
 * builds the adapter and the add button's listener. After that, observeViewModel handles every
 * personsAccess emission: it works out the logged-in user's admin rights, marks which cards can be
 * edited, switches between the empty and list views, and submits a sorted copy to the adapter.
 */
package com.cyrafen.krona.ui.fragments.access

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentObjectAccessBinding
import com.cyrafen.krona.domain.model.PersonsAccess
import app.viewbinding.ItemPersonsAccessBinding
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.dialogs.DispatchingClickListener
import objectaccess.ObjectAccessViewModel
import objectaccess.OnPersonEditClick
import objectaccess.PersonAccessBindingFactory
import objectaccess.PersonItemViewHolderFactory
import objectaccess.PersonsAccessComparator
import ui.base.BaseViewModelFragment
import util.isTrue
import util.observeData
import util.setVisible
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObjectAccessFragment : BaseViewModelFragment<FragmentObjectAccessBinding, ObjectAccessViewModel>(
    layoutId = R.layout.fragment_object_access
) {

    /**
     * Only the spinner is hidden here; the list and empty views keep whatever state they already
     * had.
     */
    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }


    // region 1 - Variables

    override val binding: FragmentObjectAccessBinding by viewBinding(FragmentObjectAccessBinding::bind)
    override val viewModel: ObjectAccessViewModel by viewModel()


    private var adapter: BaseAdapter<PersonsAccess, ItemPersonsAccessBinding> by autoCleared()

    // endregion

    // region 2. Presentation

    override fun onResume() {
        // Menu visibility is switched on before super.onResume runs.
        setMenuVisibility(true)
        super.onResume()
    }

    override fun FragmentObjectAccessBinding.bindView(view: View) {

        adapter = BaseAdapter(
            PersonAccessBindingFactory,
            PersonItemViewHolderFactory(this@ObjectAccessFragment),
            OnPersonEditClick(this@ObjectAccessFragment)
        )
        personsAccessList.adapter = adapter


        // The add button's click goes through a shared dispatcher built from this fragment and a
        // fixed code.
        addPersonButton.setOnClickListener(DispatchingClickListener(this@ObjectAccessFragment, 5))
    }

    // endregion

    // region 3. Binding


    override fun observeViewModel() {
        super.observeViewModel()

        binding.run {
            viewModel.personsAccess.observeData(viewLifecycleOwner) { list ->
                val loginUser = viewModel.user.value?.login.orEmpty()

                // Picks the entry whose email equals the login, and rootAllowed follows that
                // entry's admin flag. For example, login a@x with entries b@x (admin) and a@x (not
                // admin) gives rootAllowed false.
                val loginPersonAccess = list.firstOrNull {
                    it.email == loginUser
                }

                viewModel.rootAllowed = loginPersonAccess?.isAdmin.isTrue

                // Flags are written onto the original items before sorting; sortedWith keeps the
                // same objects, so the copy handed to the adapter carries them.
                list.forEach {
                    it.canEditCard = viewModel.canManagePerson(it.fromUser)
                }

                // Either an admin entry for the current user or a root facility is enough to show
                // the add button.
                val canEdit = loginPersonAccess?.isAdmin.isTrue || viewModel.isRootFacility
                addPersonButton.setVisible(canEdit)

                progressBar.setVisible(false)
                val data = list.sortedWith(PersonsAccessComparator()).toList()

                // Visibility is judged on the unsorted list, which has the same size as data.
                emptyPersonsLayout.setVisible(list.isEmpty())
                personsAccessList.setVisible(list.isNotEmpty())
                infoView.setVisible(list.isNotEmpty())
                adapter.submitList(data)
            }
        }
    }


    // endregion
}
