/*
 * Builds the "more" menu screen: it fills in a build-info line, wires each menu entry to a
 * navigation action, a listener object or an external store intent, and shows the signed-in user's
 * login and avatar. bindView sets up the static text and all click handlers. observeViewModel
 * first runs the base class's observing, then keeps the header in step with viewModel.user.
 */
package com.cyrafen.krona.ui.fragments.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import clicks.ViewClickListener
import ui.dialogs.DispatchingClickListener
import ui.base.BaseViewModelFragment
import app.buildinfo.ReleaseDate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentMoreBinding
import app.more.MoreViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.formatDate
import util.getDrawableCompat
import util.observeNotNull
import util.setVisible

class MoreFragment : BaseViewModelFragment<FragmentMoreBinding, MoreViewModel>(R.layout.fragment_more) {

    override val binding: FragmentMoreBinding by viewBinding(FragmentMoreBinding::bind)

    override val viewModel: MoreViewModel by viewModel()

    override fun FragmentMoreBinding.bindView(view: View) {
        // Puts the screen into the loading state before any user data has arrived.
        setLoadingState(true)
        with(binding) {
            // Fills the four arguments of more_build_info in order: two fixed strings, the release
            // date formatted by formatDate(8), and a fixed number string.
            buildView.text = getString(
                R.string.more_build_info,
                "1.0.1",
                "release",
                ReleaseDate.RELEASE_DATE.formatDate(8),
                "2"
            )

            profileCard.setOnClickListener {
                findNavController().navigate(R.id.action_moreFragment_to_profileFragment)
            }
            // Unlike the entries that navigate inline, this click goes to a listener object built
            // from the fragment and a number.
            moreAddVideoView.setOnClickListener(ViewClickListener(this@MoreFragment, 14))
            moreDiscountView.setOnClickListener {
                findNavController().navigate(R.id.action_moreFragment_to_discountFragment)
            }
            moreBuyView.setOnClickListener(DispatchingClickListener(this@MoreFragment, 8))
            addObjectView.setOnClickListener {
                findNavController().navigate(R.id.action_moreFragment_to_connectFacilityFragment)
            }
            reviewView.setOnClickListener {
                // The store page of this app; without a store app the click does nothing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The lambda captures this local copy, so the binding delegate is read only once here.
        val binding = this.binding

        // For each user value, makes the email row visible, puts the login in it and sets the
        // avatar.
        viewModel.user.observeNotNull(viewLifecycleOwner) { user ->
            binding.emailView.setVisible(true)
            binding.emailView.text = user.login
            binding.userIconView.apply {
                val uri = user.avatarUri
                when {
                    // A user with no avatar URI gets the bundled ic_avatar drawable, so an image
                    // from an earlier user does not stay on screen.
                    uri == null -> setImageDrawable(getDrawableCompat(R.drawable.ic_avatar))
                    else -> setImageURI(uri)
                }
            }
        }
    }

}
