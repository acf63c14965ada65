/*
 * Runs a three-page image tour in a ViewPager2, with three step indicators, a title for each step
 * and one resume button. onViewCreated logs the screen and calls setEnabled(false) on the host
 * activity. It then wires the pager adapter, registers a page callback and only then submits the
 * step images. On each page change the callback colours the indicator for that position, picks the
 * title at the same index, and restyles the button from the position and the isFromApp argument.
 * Both argument flags are read once, lazily, and default to false when the arguments or the key
 * are missing.
 */
package com.cyrafen.krona.ui.fragments.onBoarding

import util.trackScreen as logScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentOnBoardingBinding
import app.viewbinding.ImageBinding as ItemOnBoardingBinding
import com.cyrafen.krona.ui.activity.ScreenView
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import com.cyrafen.krona.utils.autoCleared
import util.getColorCompat
import util.toBooleanOrFalse
import ui.dialogs.DialogClickListener
import adapters.ImageViewHolder

class OnBoardingFragment : Fragment(R.layout.fragment_on_boarding) {

    private val binding: FragmentOnBoardingBinding by viewBinding(
        FragmentOnBoardingBinding::bind
    )

    private val fromAppFlag by lazy { arguments?.getBoolean("isFromApp").toBooleanOrFalse() }

    private val darkModeFlag by lazy { arguments?.getBoolean("isDarkMode").toBooleanOrFalse() }

    private var onBoardingAdapter by autoCleared<BaseAdapter<Int, ItemOnBoardingBinding>>()

    private val inputLayoutColor by lazy { getColorCompat(R.color.inputLayoutColor) }
    private val primaryColor by lazy { getColorCompat(R.color.colorPrimary) }

    /**
     * This list is indexed by pager position, together with stepTitles and the three indicator
     * views, so all three must keep the same order and count. A longer image list would make
     * stepTitles[position] throw IndexOutOfBoundsException.
     */
    private val stepImages by lazy {
        listOf(
            R.drawable.img_step_one,
            R.drawable.img_step_two,
            R.drawable.img_step_three
        )
    }

    private val stepTitles by lazy {
        listOf(
            R.string.on_boarding_step_one,
            R.string.on_boarding_step_two,
            R.string.on_boarding_step_three
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logScreenView(R.string.analytics_screen_app_tour)
        (requireActivity() as ScreenView).setEnabled(false)

        with(binding) {
            // This is only the initial label; the page callback overwrites it whenever a page is
            // selected.
            resumeButton.text = getString(if (isFromApp()) R.string.close else R.string.skip)

            // Items are drawable ids. Each page inflates an image binding, wraps it in
            // ImageViewHolder and ignores clicks.
            onBoardingAdapter = BaseAdapter(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    ItemOnBoardingBinding.inflate(inflater, parent, false)
                },
                { it: ItemOnBoardingBinding -> ImageViewHolder(it) },
                { _: Int, _: Int, _: ItemOnBoardingBinding -> }
            )
            onBoardingViewPager.adapter = onBoardingAdapter

            onBoardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    with(binding) {
                        // Highlight the indicator of the current step
                        stepOneView.setColorFilter(if (position == 0) primaryColor else inputLayoutColor)
                        stepTwoView.setColorFilter(if (position == 1) primaryColor else inputLayoutColor)
                        stepThreeView.setColorFilter(if (position == 2) primaryColor else inputLayoutColor)
                        titleOnBoardingView.text = getString(stepTitles[position])

                        val resumeButton = resumeButton
                        // The button style depends on two things: whether the screen was opened
                        // from the app, and whether the page position is 2 (the last page).
                        if (position != 2 && isFromApp()) {
                            // The stroke stays 0 in light mode, so the button has no outline
                            // there. Dark mode gets a primary-coloured stroke of width 1 on a dark
                            // fill.
                            var strokeWidth = 0
                            if (darkModeFlag) {
                                resumeButton.setBackgroundColor(getColorCompat(R.color.backgroundColorsDark))
                                resumeButton.setStrokeColorResource(R.color.colorPrimary)
                                strokeWidth = 1
                            } else {
                                resumeButton.setBackgroundColor(getColorCompat(R.color.paymentPaleButtonColorLight))
                            }
                            resumeButton.strokeWidth = strokeWidth
                            resumeButton.setTextColor(getColorCompat(R.color.colorPrimary))
                            resumeButton.text = getString(R.string.close)
                        } else if (position == 2 && isFromApp()) {
                            // For example, when opened from the app, pages 0 and 1 show close on a
                            // pale or dark fill, and page 2 switches to a primary fill with the
                            // understand label.
                            resumeButton.setBackgroundColor(getColorCompat(R.color.colorPrimary))
                            resumeButton.setTextColor(getColorCompat(R.color.white))
                            resumeButton.text = getString(R.string.understand)
                        } else if (position != 3 && !isFromApp()) {
                            resumeButton.setBackgroundColor(getColorCompat(R.color.colorPrimary))
                            resumeButton.setTextColor(getColorCompat(R.color.white))
                            resumeButton.text = getString(R.string.start)
                        }
                    }
                }
            })

            onBoardingAdapter.submitList(stepImages)
            // Clicks go to DialogClickListener, which receives this fragment.
            resumeButton.setOnClickListener(DialogClickListener(this@OnBoardingFragment, 9))
        }
    }

    /**
     * Returns the lazily cached isFromApp argument, which is false when absent.
     */
    private fun isFromApp() = fromAppFlag

    /** Opened from the app (support) it goes back; from the splash it moves on to login. */
    fun canGoBack() = isFromApp()
}
