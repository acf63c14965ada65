/*
 * Shows a titled list of ObjectChoice items passed as navigation arguments; closing and item
 * selection are handled by helper objects that receive this dialog.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BindingDialogFragment
import com.cyrafen.krona.domain.model.ObjectChoice
import app.choice.ChoiceListener as ObjectChoiceControl
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.ChoiceDialogArgs
import ui.dialogs.ChoiceDialogDismiss
import ui.dialogs.ChoiceDialogLambda
import ui.dialogs.ChoiceDialogSelectAction
import ui.dialogs.ViewBindingInflater as ChoiceItemInflater
import app.viewbinding.ChoiceItemBinding
import app.viewbinding.ChoiceDialogBinding

class ChoiceDialog : BindingDialogFragment<ChoiceDialogBinding>() {

    val args by navArgs<ChoiceDialogArgs>()

    /**
     * Lazily casts the first fragment of the parent manager; it throws if the list is empty or
     * that fragment is not an ObjectChoiceControl.
     */
    val hostControl by lazy { parentFragmentManager.fragments[0] as ObjectChoiceControl }

    private var choiceAdapter by autoCleared<BaseAdapter<ObjectChoice, ChoiceItemBinding>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChoiceDialogBinding.inflate(inflater)

    override fun initView(view: View) = binding.run {
        choiceToolbar.setOnCloseListener(ChoiceDialogDismiss(this@ChoiceDialog))
        choiceToolbar.setTitleText(args.title)

        choiceAdapter = BaseAdapter(
            ChoiceItemInflater,
            ChoiceDialogLambda(this@ChoiceDialog),
            ChoiceDialogSelectAction(this@ChoiceDialog)
        ).apply {
            // Submits a new List built from the argument collection.
            submitList(args.list.toList())
        }
        objectList.adapter = choiceAdapter
        // Fixed size tells RecyclerView that item changes do not alter the list view's own size,
        // which skips full relayouts.
        objectList.setHasFixedSize(true)
    }
}
