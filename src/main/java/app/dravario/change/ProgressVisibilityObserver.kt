package app.dravario.change

import app.viewbinding.ChangeDravaRioBinding
import util.setVisible

class ProgressVisibilityObserver(private val binding: ChangeDravaRioBinding) :
    Function1<Boolean, Unit> {
    /**
     * Passes the loading flag straight to the progress bar's visibility.
     */
    override fun invoke(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }
}
