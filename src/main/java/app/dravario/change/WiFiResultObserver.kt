/*
 * Observer that reads the result string as a boolean, then pops the back stack or shows an error
 * dialog.
 */
package app.dravario.change

import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.dravaRio.changeDravaRio.ChangeDravaRioFragment
import androidx.navigation.fragment.findNavController
import util.showAlertDialog

class WiFiResultObserver(private val fragment: ChangeDravaRioFragment) : Function1<String, Unit> {
    override fun invoke(correctly: String) {
        // toBoolean is true only for "true" ignoring case, so "TRUE" succeeds while "1" or ""
        // shows the error.
        val isCorrectly = correctly.toBoolean()
        if (isCorrectly) {
            fragment.findNavController().popBackStack()
        } else if (!isCorrectly) {
            fragment.requireContext().showAlertDialog(
                fragment.getString(R.string.error),
                fragment.getString(R.string.change_wi_fi_error_connect)
            )
        }
    }
}
