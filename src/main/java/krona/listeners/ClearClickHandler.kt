/*
 * Click handler that opens the given button's time picker, whatever view was clicked.
 */
package krona.listeners

import android.view.View
import com.cyrafen.krona.ui.views.DateTimeButton

internal class ClearClickHandler(private val button: DateTimeButton) : (View) -> Unit {
    override fun invoke(view: View) {
        button.showTimePicker()
    }
}
