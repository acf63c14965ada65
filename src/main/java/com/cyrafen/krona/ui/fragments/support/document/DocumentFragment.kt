/*
 * Shows the list of help documents and opens the one the user taps. bindView builds an adapter
 * whose click handler navigates to the document info screen, passing the document's name and file
 * as navigation arguments. observeViewModel then pushes every list the view model emits into that
 * same adapter and hides the progress bar.
 */
package com.cyrafen.krona.ui.fragments.support.document

import android.view.View
import androidx.navigation.fragment.findNavController
import app.document.DocumentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Document
import com.cyrafen.krona.databinding.FragmentDocumentBinding
import adapters.DocumentViewHolder
import app.viewbinding.DocumentItemBinding
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.trackScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeLiveData
import util.setVisible

class DocumentFragment : BaseViewModelFragment<FragmentDocumentBinding, DocumentViewModel>(
    R.layout.fragment_document
) {
    override val binding: FragmentDocumentBinding by viewBinding(FragmentDocumentBinding::bind)
    override val viewModel: DocumentViewModel by viewModel()

    /**
     * Assigned in bindView and read by the documents observer, so both callbacks share this one
     * adapter instance.
     */
    private var documentAdapter by autoCleared<BaseAdapter<Document, DocumentItemBinding>>()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.documents.observeLiveData(viewLifecycleOwner) {
            // Any emitted list hides the spinner, including an empty one, so an empty result shows
            // a blank list rather than endless loading.
            binding.progressBar.setVisible(false)
            documentAdapter.submitList(it)
        }
    }

    override fun FragmentDocumentBinding.bindView(view: View) {
        trackScreen(R.string.analytics_screen_help_documents)
        // The click lambda ignores the position and item binding; only the clicked Document's name
        // and file leave this screen.
        documentAdapter = BaseAdapter(
            DocumentItemBinding::inflate,
            ::DocumentViewHolder,
            { document: Document, _: Int, _: DocumentItemBinding ->
                // Opens the selected document in the document viewer screen
                findNavController().navigate(
                    DocumentFragmentDirections.actionDocumentFragmentToDocumentInfoFragment(
                        document.name,
                        document.file
                    )
                )
            }
        )
        listDocuments.adapter = documentAdapter
        // Tells RecyclerView that content changes never resize the list itself, so adapter updates
        // skip a full re-measure of the list view.
        listDocuments.setHasFixedSize(true)
    }
}
