/*
 * Click handler that ignores the clicked view and calls the fragment's saveWiFi.
 */
package app.dravario.change

import android.view.View
import com.cyrafen.krona.ui.fragments.dravaRio.changeDravaRio.ChangeDravaRioFragment

class ChangeWiFiClickListener(private val fragment: ChangeDravaRioFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.saveWiFi()
    }
}
