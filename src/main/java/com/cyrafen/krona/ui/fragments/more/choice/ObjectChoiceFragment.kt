/*
 * Lets the user pick a contract and a facility from two lists held by ObjectChoiceViewModel, then
 * starts a service and opens the order screen with the rid it returns. The observer for each list
 * shows the form only once both lists have values, and it attaches a click that opens the choice
 * dialog with that list. The dialog's result comes back through onChoiceSelected. That method
 * stores the pick, may preselect the matching entry on the other side by extNumber, and calls
 * refreshSummary to update both fields and the Next button. selectedChoice holds the contract side
 * and pendingChoice the facility side.
 */
package com.cyrafen.krona.ui.fragments.more.choice

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.choice.ChoiceListener
import app.choice.ObjectChoiceToChoiceDialogAction
import app.choice.ObjectChoiceViewModel
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentObjectChoiceBinding
import com.cyrafen.krona.domain.model.ObjectChoice
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeNotNull
import util.setEnabledState
import util.setVisible

class ObjectChoiceFragment :
    BaseViewModelFragment<FragmentObjectChoiceBinding, ObjectChoiceViewModel>(R.layout.fragment_object_choice),
    ChoiceListener
{

    override val viewModel: ObjectChoiceViewModel by viewModel()

    companion object {
        @JvmStatic
        fun showChoiceDialog(fragment: ObjectChoiceFragment, choices: List<ObjectChoice>, isContract: Boolean) {
            val viewModel = fragment.viewModel
            val selectedChoice = if (isContract) viewModel.selectedChoice else viewModel.pendingChoice
            val titleRes = if (isContract)
                R.string.object_choice_contract_title
            else R.string.object_choice_facility_title
            fragment.findNavController()
                .navigate(
                    ObjectChoiceToChoiceDialogAction(
                        choices.toTypedArray(),
                        selectedChoice,
                        isContract,
                        fragment.getString(titleRes))
                )
        }

        // Progress bar and form are shown one at a time: visible=false shows only the progress
        // bar, and true shows only the form.
        private fun setFormVisibility(fragment: ObjectChoiceFragment, binding: FragmentObjectChoiceBinding, visible: Boolean) {
            val isLoading = !visible
            binding.progressBar.setVisible(isLoading)
            binding.contractLayout.setVisible(visible)
            binding.facilityLayout.setVisible(visible)
            binding.resetView.setVisible(visible)
            binding.nextButton.setVisible(visible)
        }
    }

    override val binding: FragmentObjectChoiceBinding by viewBinding(FragmentObjectChoiceBinding::bind)

    // Next is enabled from the field text, not the picks. A picked choice whose name is null or
    // empty leaves its field empty, so Next stays disabled.
    private fun refreshSummary(binding: FragmentObjectChoiceBinding) {
        binding.contractInputText.setText(viewModel.selectedChoice?.name ?: "")
        binding.facilityInputText.setText(viewModel.pendingChoice?.name ?:  "")
        val nextButton = binding.nextButton
        val hasContractInput = !binding.contractInputText.text.isNullOrEmpty()
        nextButton.setEnabledState(hasContractInput && !binding.facilityInputText.text.isNullOrEmpty())
    }

    override fun FragmentObjectChoiceBinding.bindView(view: View) {

        with(binding) {
            resetView.setOnClickListener {
                viewModel.selectedChoice = null
                viewModel.pendingChoice = null
                refreshSummary(binding)
            }
            // Sets the starting state from the view model, so Next is already enabled when both
            // picks are held there as the view is built.
            nextButton.setEnabledState(
                viewModel.selectedChoice != null && viewModel.pendingChoice != null)
            nextButton.setOnClickListener {
                // The result arrives through serviceRid, which is observed below.
                viewModel.startService()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val binding = this.binding
        // Each observer checks the other list, so the form waits for both. For example, contracts
        // arrive first while facilities is null, so the screen stays loading. When facilities
        // arrive, contracts is non-null, so the form is shown. Each new emission replaces the
        // click listener with the latest list.
        viewModel.contractChoices.observe(viewLifecycleOwner) { choices ->
            setFormVisibility(this, binding, viewModel.facilityChoices.value != null)

            binding.contractInputText.setOnClickListener {
                showChoiceDialog(this, choices, true)
            }
        }
        viewModel.facilityChoices.observeNotNull(viewLifecycleOwner) { choices ->
            setFormVisibility(this, binding, viewModel.contractChoices.value != null)
            binding.facilityInputText.setOnClickListener {
                showChoiceDialog(this, choices, false)
            }
        }
        viewModel.serviceRid.observe(viewLifecycleOwner) { rid ->
            findNavController().navigate(R.id.action_objectChoiceFragment_to_orderFragment, bundleOf("rid" to rid))
        }
    }

    // Choosing one side preselects the other side when exactly one entry matches.
    override fun onChoiceSelected(isContract: Boolean, choice: ObjectChoice) {
        if (isContract) {
            viewModel.selectedChoice = choice
            // contractFlag is written only while it is null, so it records which side was picked
            // first.
            if (viewModel.contractFlag == null) {
                viewModel.contractFlag = true
            }
            // Only exactly one match preselects the facility. For example, a contract with
            // extNumber 5 and two facilities with 5 clears pendingChoice. No match, or a list that
            // has not loaded, clears it too.
            val result = viewModel.facilityChoices.value?.filter { it.extNumber == choice.extNumber }
            viewModel.pendingChoice = if (result != null && result.size == 1) result.first() else null
            refreshSummary(binding)
        } else {
            viewModel.pendingChoice = choice
            if (viewModel.contractFlag == null) {
                viewModel.contractFlag = false
            }
            // Mirror of the contract branch: the contract is preselected only when exactly one
            // contract shares the facility's extNumber.
            val result = viewModel.contractChoices.value?.filter { it.extNumber == choice.extNumber }
            viewModel.selectedChoice = if (result != null && result.size == 1) result.first() else null
            refreshSummary(binding)
        }
    }
}
