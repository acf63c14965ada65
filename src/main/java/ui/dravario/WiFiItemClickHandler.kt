/*
 * Turns a tap on a Wi-Fi row into navigation to the change screen, passing the tapped network's
 * ssid and protection with the view model's camera id.
 */
package ui.dravario

import androidx.navigation.fragment.findNavController
import app.viewbinding.WiFiItemBinding
import com.cyrafen.krona.domain.model.ItemWiFi
import com.cyrafen.krona.ui.fragments.dravaRio.DravaRioFragment

class WiFiItemClickHandler(
    private val fragment: DravaRioFragment
) : (ItemWiFi, Int, WiFiItemBinding) -> Unit {

    override fun invoke(data: ItemWiFi, position: Int, item: WiFiItemBinding) {
        // Passed positionally below, where it fills idCamera.
        val cameraId = fragment.viewModel.cameraId
        with(fragment) {
            findNavController().navigate(
                ActionToChangeDravaRioFragment(
                    ssid = data.wiFi.ssid,
                    protection = data.wiFi.protection,
                    cameraId
                )
            )
        }
    }
}
