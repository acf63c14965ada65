/*
 * A function object that writes a priority size into the form's priority field as decimal text.
 */
package app.ui.personaction

import app.viewbinding.PersonFormBinding

class PrioritySizeTextUpdater(
        private val binding: PersonFormBinding
) : (Int) -> Unit {

    override fun invoke(size: Int) {
        binding.priorityInputText.setText(size.toString())
    }
}
