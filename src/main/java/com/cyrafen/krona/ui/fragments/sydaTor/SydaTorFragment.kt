/*
 * Renames a camera: the name field is filled from the view model's camera info, and the save
 * button or keyboard action starts the rename through listeners. The cameraInfo observer also
 * stores the camera id. When a rename result of true arrives, the view model refreshes camera info
 * for that stored id, and the screen pops back. A rename therefore relies on camera info having
 * arrived first.
 */
package com.cyrafen.krona.ui.fragments.sydaTor

import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.fragment.findNavController
import app.editor.EditorActionListener
import app.viewbinding.SydaTorBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sydator.SydaTorViewModel
import sydator.RenameClickListener
import sydator.SaveButtonWatcher
import ui.base.BaseViewModelFragment
import util.hideKeyboard
import util.observeEvent
import util.onClick
import util.setVisible

class SydaTorFragment :
    BaseViewModelFragment<SydaTorBinding, SydaTorViewModel>(R.layout.fragment_rename_camera) {

    override val binding: SydaTorBinding by viewBinding(SydaTorBinding::bind)

    override val viewModel: SydaTorViewModel by viewModel()

    override fun SydaTorBinding.bindView(view: View) {
        // Starts with loading turned off before any listeners are attached.
        setLoadingState(false)
        nameInput.addTextChangedListener(SaveButtonWatcher(this))
        saveButton.onClick(RenameClickListener(this@SydaTorFragment, this))
        nameInput.setOnEditorActionListener(EditorActionListener(this@SydaTorFragment, this, 2))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The result arrives as a string holding a boolean.
        viewModel.renameResult.observeEvent(viewLifecycleOwner) { flag ->
            if (flag.toBoolean()) {
                viewModel.updateCamerasInfo(viewModel.cameraId)
                findNavController().popBackStack()
            }
        }

        viewModel.cameraInfo.observe(viewLifecycleOwner) { cameraInfo ->
            binding.apply {
                nameInput.setText(SpannableStringBuilder(cameraInfo.name))
                // Kept on the view model so the rename-success handler can refresh this camera.
                viewModel.cameraId = cameraInfo.id
            }
        }

        viewModel.renameLoading.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any keyboard left open by the name field when the view is torn down.
        hideKeyboard(binding.root)
    }
}
