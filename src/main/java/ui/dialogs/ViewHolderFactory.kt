/*
 * Constructor reference that wraps each ChoiceItemBinding in a new PhoneViewHolder.
 */
package ui.dialogs

import adapters.PhoneViewHolder
import app.viewbinding.ChoiceItemBinding

val ViewHolderFactory: (ChoiceItemBinding) -> PhoneViewHolder = ::PhoneViewHolder
