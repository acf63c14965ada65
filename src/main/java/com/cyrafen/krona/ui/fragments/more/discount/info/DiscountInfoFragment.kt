/*
 * Displays one discount passed in through navigation arguments: its large image, its name and its
 * formatted text. The toolbar menu is wired to a share action, and a "more" button is wired to a
 * click listener. The discount is read lazily from the arguments, and stockUrl builds a page
 * address from the last path segment of the discount's resource URI.
 */
package com.cyrafen.krona.ui.fragments.more.discount.info

import util.trackAction
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Discount
import databinding.FragmentDiscountInfoBinding
import clicks.ViewClickListener
import jb.DiscountInfoArgs
import jb.DiscountInfoViewModel
import jb.ShareDiscountAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.format
import util.loadImage
import androidx.core.view.isVisible as visible

class DiscountInfoFragment :
    BaseViewModelFragment<FragmentDiscountInfoBinding, DiscountInfoViewModel>(R.layout.fragment_discount_info) {

    private val navArgs: DiscountInfoArgs by navArgs()

    /**
     * Read on first access from the fragment's arguments, so it must not be touched before the
     * arguments are set.
     */
    val discount: Discount by lazy {
        navArgs.discount
    }

    // Site page of the discount, keyed by the last path segment of its resource URI
    val stockUrl: String by lazy {
        val uri = Uri.parse(discount.resourceUri)
        // A resource URI ending in segment 42 gives the shop host followed by /stock/42/; with no
        // path segments, the id is empty and the result ends in /stock//.
        val id = uri.lastPathSegment ?: ""
        String.format("%s/stock/%s/", "https://www.shop.example", id)
    }

    override val binding: FragmentDiscountInfoBinding by viewBinding(FragmentDiscountInfoBinding::bind)

    override val viewModel by viewModel<DiscountInfoViewModel>()

    override fun FragmentDiscountInfoBinding.bindView(view: View) {
        // Runs on every bind, so each time the view is created counts as one screen action.
        trackAction(R.string.analytics_screen_action)
        imageDiscountView.loadImage(discount.bigImage)
        titleDiscountView.text = discount.name
        infoView.text = format(discount.text)
        deltaToolbar.setOnMenuClick(ShareDiscountAction(this@DiscountInfoFragment))
        // Hidden when resourceUri is empty, which is the case where stockUrl would hold an empty
        // id.
        moreButton.visible = discount.resourceUri.isNotEmpty()
        moreButton.setOnClickListener(ViewClickListener(this@DiscountInfoFragment, 15))
    }
}
