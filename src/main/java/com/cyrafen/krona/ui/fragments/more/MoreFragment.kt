package com.cyrafen.krona.ui.fragments.more

import android.view.View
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

    override fun bindView(binding: FragmentMoreBinding, view: View) {
        prepareView()
        setLoadingState(true)
        with(binding) {
            // The four arguments fill the R.string.more_build_info placeholders in order, so
            // reordering them moves values into the wrong slots.
            buildView.text = getString(
                R.string.more_build_info,
                "1.0.1",
                "release",
                ReleaseDate.BUILD_TIME.formatDate(8),
                "2"
            )

            profileCard.setOnClickListener {
                viewModel.openProfile()
            }
            moreAddVideoView.setOnClickListener {
                viewModel.openAddVideo()
            }
            moreDiscountView.setOnClickListener {
                viewModel.openDiscounts()
            }
            moreBuyView.setOnClickListener {
                viewModel.openBuyService()
            }
            addObjectView.setOnClickListener {
                viewModel.openAddObject()
            }
            reviewView.setOnClickListener {
                viewModel.openReview()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val binding = this.binding

        // Only non-null users reach this block, so the email view becomes visible only once a user
        // has arrived.
        viewModel.user.observeNotNull(viewLifecycleOwner) { user ->
            binding.emailView.setVisible(true)
            binding.emailView.text = user.login
            binding.userIconView.apply {
                val uri = user.avatarUri
                when {
                    // With no avatar URI, the bundled drawable is set explicitly, so the view
                    // always shows an image rather than whatever it held before.
                    uri == null -> setImageDrawable(getDrawableCompat(R.drawable.ic_avatar))
                    else -> setImageURI(uri)
                }
            }
        }
    }

}
