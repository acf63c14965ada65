/*
 * Shows a list of message info items in a dialog whose title depends on a navigation argument.
 * createBinding finds the progress bar, the list and the toolbar in the inflated layout. initView
 * then sets the title, builds a single-type adapter for InfoOfMessage items and attaches it to the
 * list. It also observes two view model streams, facilities and theme data, with handlers that
 * receive this dialog, so those handlers and the SelectionHandler decide what the list shows and
 * how selection acts.
 */
package com.cyrafen.krona.ui.dialogs.infoOfMessage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.ui.views.DeltaToolbar
import com.cyrafen.krona.utils.autoCleared
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BindingDialogFragment
import app.viewbinding.DialogInfoOfMessageBinding
import app.viewbinding.MessageItemBinding
import ui.dialogs.infoOfMessage.DismissHandler
import ui.dialogs.infoOfMessage.FacilitiesListHandler
import ui.dialogs.infoOfMessage.InfoOfMessageDialogArgs
import ui.dialogs.infoOfMessage.InfoOfMessageViewModel
import ui.dialogs.infoOfMessage.ItemInfoBinder
import ui.dialogs.infoOfMessage.ItemInfoMapper
import ui.dialogs.infoOfMessage.SelectionHandler
import ui.dialogs.infoOfMessage.ThemeMapHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeChanges

class InfoOfMessageDialog : BindingDialogFragment<DialogInfoOfMessageBinding>() {

    /**
     * Read from the fragment's arguments when accessed; its isObject flag picks the toolbar title.
     */
    val navArgs by navArgs<InfoOfMessageDialogArgs>()
    val viewModel: InfoOfMessageViewModel by viewModel()
    /**
     * Created again in each initView call and set on the list there.
     */
    var adapter by autoCleared<BaseAdapter<InfoOfMessage, MessageItemBinding>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogInfoOfMessageBinding {
        val view = inflater.inflate(R.layout.dialog_info_of_message, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.progressBar
        // Uses the same lookup chain as the other bindings: on the first null result, id names
        // that view, so a missing toolbar is reported as R.id.toolbar.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        if (progressBar != null) {
            id = R.id.themeAppealList
            val themeAppealList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.themeAppealList)
            if (themeAppealList != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<DeltaToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // Needs the layout root to be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return DialogInfoOfMessageBinding(
                        view as LinearLayout,
                        progressBar,
                        themeAppealList,
                        toolbar
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(view: View) {
        val toolbar = (binding as DialogInfoOfMessageBinding).toolbar
        // For example, isObject true gives R.string.support_message_object, and false gives
        // R.string.support_message_theme_appeal.
        toolbar.setTitleText(getString(if (navArgs.isObject) R.string.support_message_object else R.string.support_message_theme_appeal))
        toolbar.setOnBackClick(DismissHandler(this))
        adapter = BaseAdapter(ItemInfoBinder, ItemInfoMapper, SelectionHandler(this))
        val infoBinding = binding as DialogInfoOfMessageBinding
        infoBinding.themeAppealList.adapter = adapter
        // Lets the RecyclerView skip measuring itself again when items change, which assumes the
        // list's size does not depend on its contents.
        infoBinding.themeAppealList.setHasFixedSize(true)
        // Both observers are registered after the adapter is assigned, so handlers that reach the
        // adapter find it set. They use viewLifecycleOwner so they follow the view's lifecycle.
        viewModel.facilities.observeChanges(viewLifecycleOwner, FacilitiesListHandler(this))
        viewModel.themeLiveData.observeChanges(viewLifecycleOwner, ThemeMapHandler(this))
    }
}
