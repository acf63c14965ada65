/*
 * Lets the user edit a facility name. The input is filled from the view model's facilityInfo, the
 * save button sends the typed text to saveFacilityName, and the screen closes through back
 * navigation once saveResult emits. A SaveButtonTextWatcher built from the binding listens to
 * edits of the input.
 */
package com.cyrafen.krona.ui.fragments.settings.change.name

import android.view.View
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentChangeFacilityNameBinding
import app.facility.ui.ChangeFacilityNameViewModel
import app.facility.ui.SaveButtonTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observe

/**
 * Screen to change facility name.
 */
class ChangeFacilityNameFragment : BaseViewModelFragment<FragmentChangeFacilityNameBinding, ChangeFacilityNameViewModel>(
    R.layout.fragment_change_facility_name,
) {

    override val binding: FragmentChangeFacilityNameBinding by viewBinding(FragmentChangeFacilityNameBinding::bind)
    override val viewModel: ChangeFacilityNameViewModel by viewModel()

    override fun FragmentChangeFacilityNameBinding.bindView(view: View) {
        saveButton.setOnClickListener {
            // When the field's text is null, null is passed on to the view model unchanged rather
            // than an empty string.
            viewModel.saveFacilityName(binding.inputText.text?.toString())
        }
        inputText.addTextChangedListener(
            SaveButtonTextWatcher(this)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every emission rewrites the input, so a later facilityInfo value replaces whatever the
        // user has typed so far.
        observe(viewModel.facilityInfo, viewLifecycleOwner) { facilityInfo ->
            binding.inputText.setText(facilityInfo.name)
        }

        // The emitted value is ignored; any emission closes the screen.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
    }
}
