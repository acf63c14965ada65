/*
 * A single stateless instance that inflates one choice-row binding with the given container,
 * usable wherever a two-argument function value is expected.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ChoiceItemBinding

internal object DialogBindingInflater : Function2<LayoutInflater, ViewGroup, ChoiceItemBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ChoiceItemBinding {
        return ChoiceItemBinding.inflate(inflater, container)
    }

}
