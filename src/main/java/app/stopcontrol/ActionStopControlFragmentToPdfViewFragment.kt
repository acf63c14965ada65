/*
 * Describes the navigation from the stop-control screen to the PDF viewer, carrying one document
 * address under the "url" key, with a fixed default.
 */
package app.stopcontrol

import android.os.Bundle
import com.cyrafen.krona.R
import androidx.navigation.NavDirections

data class ActionStopControlFragmentToPdfViewFragment(val url: String = "https://portal.example/static/docs/suspend-notes.pdf") : NavDirections {

    override val arguments: Bundle get() = Bundle().apply {

        putString("url", url)
    }

    override val actionId: Int = R.id.action_stopControlFragment_to_pdfViewFragment

}
