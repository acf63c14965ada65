/*
 * Observer that passes each loading flag to setVisible on the binding's progress bar.
 */
package app.dravario.change

import com.cyrafen.krona.databinding.FragmentChangeDravaRioBinding
import util.setVisible

class ProgressVisibilityObserver(private val binding: FragmentChangeDravaRioBinding) :
    Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }
}
