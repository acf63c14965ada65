/*
 * Stateless function object that inflates a ChoiceItemBinding with the given inflater and parent,
 * for use where an inflate function is expected.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import app.viewbinding.ChoiceItemBinding

object InflateBindingFunction : (LayoutInflater, ViewGroup) -> ChoiceItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ChoiceItemBinding {
        return ChoiceItemBinding.inflate(inflater, parent)
    }
}
