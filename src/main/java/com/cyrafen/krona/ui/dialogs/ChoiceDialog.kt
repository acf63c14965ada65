package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BindingDialogFragment
import com.cyrafen.krona.ui.fragments.more.choice.ObjectChoice
import com.cyrafen.krona.ui.fragments.more.choice.ObjectChoiceControl
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.ChoiceDialogArgs
import app.viewbinding.ChoiceDialogBinding

class ChoiceDialog : BindingDialogFragment<ChoiceDialogBinding>() {

    private val args by navArgs<ChoiceDialogArgs>()

    /**
     * The first fragment in the parent manager must implement ObjectChoiceControl, or this cast
     * throws when first used.
     */
    private val hostControl by lazy { parentFragmentManager.fragments[0] as ObjectChoiceControl }

    private var choiceAdapter by autoCleared<BaseAdapter<ObjectChoice>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChoiceDialogBinding.inflate(inflater)

    override fun initView(view: View) = binding.run {
        choiceToolbar.setOnCloseListener { close() }
        choiceToolbar.setTitleText(args.title)

        choiceAdapter = BaseAdapter(
            inflater = ChoiceDialogBinding::inflate,
            viewBinder = { item, binding -> (binding as ChoiceDialogBinding).choiceText.text = item.value },
            listener = { choice -> close(); hostControl.onObjectChosen(choice) }
        ).apply {
            // The choices array is copied into a list for submitList.
            submitList(args.choices.toList())
        }
        objectList.adapter = choiceAdapter
        // Lets the list skip relayout of itself when item changes do not affect its size.
        objectList.setHasFixedSize(true)
    }
}
