/*
 * Exposes ChoiceItemBinding's inflate as a function value for adapters taking inflater lambdas.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ChoiceItemBinding

val ViewBindingInflater: (LayoutInflater, ViewGroup) -> ChoiceItemBinding =
    ChoiceItemBinding::inflate
