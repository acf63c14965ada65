/*
 * Shows a list of cameras that the view model loads in one of two ways: a single camera from a
 * push, which is then opened in the player, or the cameras whose ids came in the arguments.
 * bindView gives the arguments to the view model and starts the matching load in the view's
 * lifecycle scope. observeViewModel shows the loading state, fills the adapter and reacts to the
 * camera from the push. Both paths share pushHandled, so a push leads to the player at most once
 * for each fragment instance.
 */
package com.cyrafen.krona.ui.fragments.video.monitoring

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentDorvoTixBinding
import dorvotix.CameraItemBindingFactory
import dorvotix.CameraItemFactory
import dorvotix.CameraSelectHandler
import dorvotix.DorvoTixFragmentArgs
import dorvotix.DorvoTixViewModel
import dorvotix.GetCameraForPushCoroutine
import dorvotix.GetCamerasInfoCoroutine
import dorvotix.OpenWebViewAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseViewModelFragment
import ui.base.GenericBindingAdapter
import util.observeValue
import util.setVisible

/**
 * The camera list (DorvoTix): the facility's cameras, or those named by the arguments; a camera
 * opened from a push goes straight to the player.
 */
class DorvoTixFragment : BaseViewModelFragment<FragmentDorvoTixBinding, DorvoTixViewModel>(R.layout.fragment_dorvo_tix) {

    override val binding: FragmentDorvoTixBinding by viewBinding(FragmentDorvoTixBinding::bind)
    override val viewModel: DorvoTixViewModel by viewModel()
    private val args: DorvoTixFragmentArgs by navArgs()
    /**
     * A field of the fragment rather than of its view. When the view is rebuilt, for example after
     * coming back from the player, the push camera is neither loaded again nor opened again.
     */
    private var pushHandled = false

    /**
     * Created with the fragment rather than in bindView, so the same adapter instance is attached
     * to each new cameraList.
     */
    private val cameraAdapter = GenericBindingAdapter(
        CameraItemBindingFactory,
        CameraItemFactory,
        bindAction = CameraSelectHandler(this)
    )

    override fun FragmentDorvoTixBinding.bindView(view: View) {
        viewModel.args = args
        deltaToolbar.setOnBackClick { findNavController().navigateUp() }
        deltaToolbar.setOnMenuClick(OpenWebViewAction(this@DorvoTixFragment))
        cameraList.adapter = cameraAdapter

        val camera = args.camera
        val ids = args.idCameras
        viewLifecycleOwner.lifecycleScope.launch {
            // A push wins even when ids are also present. With no push camera and no ids, nothing
            // is loaded and the list stays empty.
            when {
                args.openFromPush && camera != null -> if (!pushHandled) GetCameraForPushCoroutine(viewModel, camera)()
                ids != null -> GetCamerasInfoCoroutine(viewModel, ids.toList())()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isLoading.observeValue(viewLifecycleOwner) { binding.progressBar.setVisible(it) }
        viewModel.cameras.observeValue(viewLifecycleOwner) { cameraAdapter.submitList(it) }
        viewModel.cameraFromPush.observeValue(viewLifecycleOwner) {
            // If a camera is delivered again, for example to the observer of a recreated view, it
            // is ignored here instead of opening the player a second time.
            if (pushHandled) return@observeValue
            pushHandled = true
            findNavController().navigate(R.id.cameraPlayerFragment)
            viewModel.repository.selectCamera(it.cameraInfo)
        }
    }
}
