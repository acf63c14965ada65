/*
 * Profile screen. It opens dialogs for the password, payment cards and notification settings, and
 * it logs out through the view model. A tap on the avatar requests storage read permission, and
 * the permission result goes to PhotoOptionsDialogHandler. The gallery and camera launchers are
 * assigned in onViewReady, and both pass their image to uploadAvatar, which saves it in a
 * coroutine launched through the view model. Observers keep the email, avatar and time views in
 * step with LiveData, and any error sends the user back to login.
 */
package com.cyrafen.krona.ui.fragments.more.profile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import databinding.FragmentProfileBinding
import app.input.CameraIntents
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.LocalTimeDialogClickHandler
import profile.PhotoOptionsDialogHandler
import profile.ProfileViewModel
import profile.savePhotoProfileCoroutine
import profile.savePhotoProfileInStorageCoroutine
import util.observeNonNull
import util.setLocalTimeClickListener

class ProfileFragment :
    BaseViewModelFragment<FragmentProfileBinding, ProfileViewModel>(R.layout.fragment_profile) {
    /**
     * Both launchers are lateinit and assigned only in onViewReady, so reading them before then
     * throws.
     */
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    override val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)

    override val viewModel by viewModel<ProfileViewModel>()

    /**
     * Registered as a field initializer so that it exists before the fragment starts; the handler
     * receives the granted flag whether it is true or false.
     */
    private val photoPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PhotoOptionsDialogHandler(this)(it)
    }

    override fun FragmentProfileBinding.bindView(view: View) {

        profileSecurityView.setOnClickListener {
            findNavController().navigate(R.id.changePasswordDialogFragment)
        }

        profileCardView.setOnClickListener {
            findNavController().navigate(R.id.paymentListDialogFragment)
        }

        profilePushView.setOnClickListener {
            findNavController().navigate(R.id.notificationSettingsDialogFragment)
        }

        avatarView.setOnClickListener { photoPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE) }

        profileLogoutView.setOnClickListener {
            viewModel.logout()
        }

        localTimeLayout.setLocalTimeClickListener(LocalTimeDialogClickHandler(this@ProfileFragment))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val binding = this.binding

        viewModel.user.observeNonNull(viewLifecycleOwner) { user ->
            binding.emailView.text = user.login
            binding.avatarView.setImageURI(user.avatarUri)
        }

        viewModel.time.observe(viewLifecycleOwner) { time ->
            binding.profileTimeView.text = time
        }

        // The error value itself is ignored; every emission clears the shared activity view model
        // before navigating to login.
        viewModel.error.observe(viewLifecycleOwner) {
            activityViewModel.clear()
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment))
        }

        // The new file is shown at once while it is saved in the background. The save receives a
        // scheme-less Uri parsed from the path, while the view gets a file Uri built from the
        // File.
        viewModel.photoFile.observe(viewLifecycleOwner) { file ->
            with(viewModel) { launch { savePhotoProfileCoroutine(file.path.toUri()) } }
            this.binding.avatarView.setImageURI(file.toUri())
        }
    }

    override fun onViewReady() {
        // The gallery result's data Uri may be null, for example when nothing is picked, and it is
        // passed on unchanged.
        galleryLauncher =
            registerForActivityResult { intent ->
                uploadAvatar(intent?.data)
            }
        cameraLauncher =
            registerForActivityResult {
                // The result intent is unused; the captured image comes from
                // CameraIntents.capturedImageUri.
                uploadAvatar(CameraIntents.capturedImageUri)
            }
    }

    /**
     * This is the single entry point for both launchers, and it always passes the fixed name
     * "user" along with the source Uri.
     */
    private fun uploadAvatar(sourceImageUri: Uri?) {
        // The repository ignores a null uri (a cancelled pick or a failed camera insert).
        with(viewModel) { launch { savePhotoProfileInStorageCoroutine(sourceImageUri, "user") } }
    }
}
