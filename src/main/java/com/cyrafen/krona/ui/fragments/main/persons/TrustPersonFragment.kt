/*
 * Shows the user's trusted persons in a swipe-to-refresh list, with a button to add a person and
 * item clicks handled by TrustPersonClickHandler. bindView wires the adapter and listeners, and
 * observeViewModel feeds each new list into the adapter. Each new list also sets a blocked flag
 * when any person is blocked. While that flag is true, a checkUnblocked job is launched and kept
 * in the view model's refreshJob so that onDestroyView can cancel it. Server messages are read as
 * a DetailDto and shown in an error dialog.
 */
package com.cyrafen.krona.ui.fragments.main.persons

import util.trackScreen as sendAnalyticsScreen
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentTrustPersonsBinding
import app.viewbinding.ItemTrustPersonBinding
import com.cyrafen.krona.domain.model.TrustPerson
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import api.dto.DetailDto
import util.observe
import util.showAlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import bb.ActionWithPersonArgs
import bb.TrustPersonClickHandler
import bb.TrustPersonItemInflater
import bb.TrustPersonViewHolderFactory
import bb.TrustPersonsViewModel

class TrustPersonFragment : BaseViewModelFragment<FragmentTrustPersonsBinding, TrustPersonsViewModel>(
    R.layout.fragment_trust_persons
) {

    private class TrustPersonsRefreshListener(
        private val fragment: TrustPersonFragment,
        private val binding: FragmentTrustPersonsBinding
    ) : SwipeRefreshLayout.OnRefreshListener {

        /**
         * The refresh spinner is cleared right after the refresh is requested, so it does not wait
         * for the new data to arrive.
         */
        override fun onRefresh() {
            fragment.viewModel.refreshTrustPersons()
            binding.swiperLayout.isRefreshing = false
        }
    }

    override val binding: FragmentTrustPersonsBinding by viewBinding({ fragment: Fragment ->
        FragmentTrustPersonsBinding.bind(fragment.requireView())
    })
    override val viewModel: TrustPersonsViewModel by viewModel()

    private var trustPersonAdapter: BaseAdapter<TrustPerson, ItemTrustPersonBinding> by autoCleared()

    /**
     * A null person opens the screen in add mode and a non-null person opens it in edit mode. The
     * id passed along is one more than the number of items shown, so three displayed persons give
     * id 4.
     */
    fun openActionWithPerson(person: TrustPerson?) {
        val title = getString(if (person != null) R.string.edit else R.string.add)
        val id = trustPersonAdapter.displayItems.size + 1
        val args = ActionWithPersonArgs(title, person, id)
        findNavController().navigate(args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops checkUnblocked from running after the view is gone. Nulling the
        // field drops the reference to the finished job.
        viewModel.refreshJob?.cancel()
        viewModel.refreshJob = null
    }

    override fun onServerMessage(message: String) {
        // The loading state is hidden before parsing, so it is cleared even when no dialog
        // follows.
        hideLoading()
        try {
            // A JsonSyntaxException gives null, so no dialog is shown. Gson also returns null for
            // empty input. Any other JsonParseException falls through to the outer catch.
            val detailDto = try {
                Gson().fromJson(message, DetailDto::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (detailDto != null) {
                requireContext().showAlertDialog(getString(R.string.error), detailDto.detail)
            }
        } catch (e: JsonParseException) {
            // Messages that cannot be parsed are ignored
        }
    }

    override fun FragmentTrustPersonsBinding.bindView(view: View) {
        sendAnalyticsScreen(R.string.analytics_screen_contacts)
        setLoadingState(false)
        trustPersonAdapter = BaseAdapter(
            TrustPersonItemInflater,
            TrustPersonViewHolderFactory,
            TrustPersonClickHandler(this@TrustPersonFragment)
        )
        listPersons.adapter = trustPersonAdapter
        // Tells the RecyclerView that changes to the list's contents do not change the list's own
        // size.
        listPersons.setHasFixedSize(true)
        addButton.setOnClickListener { openActionWithPerson(null) }
        swiperLayout.setOnRefreshListener(
            TrustPersonsRefreshListener(
                this@TrustPersonFragment,
                this
            )
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // The flag is true when at least one person is blocked, and false for an empty list.
            // It is set before the adapter receives the list.
            observe(trustPersons, viewLifecycleOwner) { trustPersonsList ->
                mutableBlocked.value = trustPersonsList.any { person -> person.blocked }
                trustPersonAdapter.submitList(trustPersonsList)
            }
            blocked.observe(viewLifecycleOwner) { notFinished ->
                if (notFinished) {
                    refreshJob = launch {
                        checkUnblocked()
                    }
                }
            }
        }
    }

}
