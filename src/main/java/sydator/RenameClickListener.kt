/*
 * Click handler that asks the fragment's view model to rename its current camera to the text typed
 * into the name input.
 */
package sydator

import android.view.View
import app.viewbinding.SydaTorBinding
import com.cyrafen.krona.ui.fragments.sydaTor.SydaTorFragment

internal class RenameClickListener(
    private val fragment: SydaTorFragment,
    private val binding: SydaTorBinding
) : (View) -> Unit {
    override fun invoke(v: View) = fragment.viewModel
        .sydaTor(fragment.viewModel.cameraId, binding.nameInput.text.toString())
}
