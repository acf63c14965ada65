/*
 * Maps an ImagePicker to the Int returned by its value() call.
 */
package app.ui.main

import app.input.ImagePicker

object ListItemValueMapper : Function1<ImagePicker, Int> {
    override fun invoke(it: ImagePicker) = it.value()
}
