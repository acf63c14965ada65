/*
 * Shows a value from ChangeFacilityPeldaRoViewModel in an input field and returns from the screen
 * after a save. The save button gets a ViewClickListener with 20. The peldaRo LiveData fills the
 * input, and any saveResult emission goes back.
 */
package com.cyrafen.krona.ui.fragments.settings.change.peldaRo

import android.view.View
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentChangeFacilityPeldaRoBinding
import peldaro.ChangeFacilityPeldaRoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeFacilityPeldaRoFragment : BaseViewModelFragment<FragmentChangeFacilityPeldaRoBinding, ChangeFacilityPeldaRoViewModel>(
    R.layout.fragment_change_facility_door_phone
) {

    override val binding by viewBinding(FragmentChangeFacilityPeldaRoBinding::bind)
    override val viewModel by viewModel<ChangeFacilityPeldaRoViewModel>()

    override fun FragmentChangeFacilityPeldaRoBinding.bindView(view: View) {
        apply {
            saveButton.setOnClickListener(ViewClickListener(this@ChangeFacilityPeldaRoFragment, 20))
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are re-added
     * when a new view is bound.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        val binding = this.binding
        viewModel.apply {
            peldaRo.observe(viewLifecycleOwner) {
                // Each new peldaRo value overwrites whatever is currently typed in the field.
                binding.inputText.setText(it)
            }
            // The emitted value is ignored: any emission, whatever its content, navigates back.
            saveResult.observe(viewLifecycleOwner) {
                requireActivity().onBackPressed()
            }
        }
    }

}
