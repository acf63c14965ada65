/*
 * Dialog that lists the regions passed in its navigation arguments for the user to choose from.
 * initView sets the toolbar title and close action, builds a single-type adapter from the item
 * inflater and two handlers bound to this dialog, submits the regions and attaches the adapter to
 * the list. parentControl exposes the first fragment of the parent fragment manager as a
 * RegionCallback.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.R
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.RegionsToConnect
import ui.base.BindingDialogFragment
import app.connect.RegionCallback as ConnectFacilityControl
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.TownChoiceDialogArgs
import ui.dialogs.TownChoiceDialogDismissAction
import ui.dialogs.TownChoiceLambda
import ui.dialogs.TownChoiceSelectAction
import ui.dialogs.ViewBindingInflater as TownItemInflater
import app.viewbinding.ChoiceDialogBinding

class TownChoiceDialog : BindingDialogFragment<ChoiceDialogBinding>() {

    var choiceAdapter by autoCleared<BaseAdapter<RegionsToConnect, ChoiceItemBinding>>()

    val parentControl by lazy {
        // The cast throws ClassCastException on first access if that fragment does not implement
        // RegionCallback.
        parentFragmentManager.fragments[0] as ConnectFacilityControl
    }

    val viewModelDelegate by navArgs<TownChoiceDialogArgs>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ChoiceDialogBinding.inflate(inflater)

    override fun initView(view: View) = with(binding) {
        choiceToolbar.setOnCloseListener(TownChoiceDialogDismissAction(this@TownChoiceDialog))
        choiceToolbar.setTitleText(getString(R.string.town_choice_title))

        choiceAdapter = BaseAdapter(
            TownItemInflater,
            TownChoiceLambda(this@TownChoiceDialog),
            TownChoiceSelectAction(this@TownChoiceDialog)
        ).apply {
            // toList copies the regions into a List for submitList.
            submitList(viewModelDelegate.regions.toList())
        }

        objectList.run {
            adapter = choiceAdapter
            // setHasFixedSize tells RecyclerView that changes to the items do not change the
            // list's own size.
            setHasFixedSize(true)
        }

        Unit
    }
}
