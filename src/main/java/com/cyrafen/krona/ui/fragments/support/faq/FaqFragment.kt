package com.cyrafen.krona.ui.fragments.support.faq

import android.view.View
import adapters.FaqListViewHolder
import app.viewbinding.ListItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentFaqBinding
import com.cyrafen.krona.domain.model.Faq
import com.cyrafen.krona.utils.autoCleared
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import supportfaq.SupportFaqViewModel
import ui.base.BaseViewModelFragment
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import util.observeLiveData
import util.setVisible

/**
 * Frequent questions (faqFragment): two pages, the setup questions and all others, each a list of
 * question cards with their answers.
 */
class FaqFragment : BaseViewModelFragment<FragmentFaqBinding, SupportFaqViewModel>(R.layout.fragment_faq) {
    override val binding: FragmentFaqBinding by viewBinding(FragmentFaqBinding::bind)
    override val viewModel: SupportFaqViewModel by viewModel()

    private var faqAdapter by autoCleared<BaseAdapter<List<Faq>, ListItemBinding>>()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.faqs.observeLiveData(viewLifecycleOwner) {
            binding.progressBar.setVisible(false)
            faqAdapter.submitList(listOf(it.first, it.second))
        }
    }

    override fun FragmentFaqBinding.bindView(view: View) {
        // A card shows its question with the answer, so a tap has nothing more to open.
        faqAdapter = BaseAdapter(ListItemBinding::inflate, { FaqListViewHolder(it) {} })
        viewPager.adapter = faqAdapter
        val titles = resources.getStringArray(R.array.faq_tab_tittle)
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }
}
