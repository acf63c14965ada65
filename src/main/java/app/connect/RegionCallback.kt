/*
 * Callback interface through which a chosen RegionsToConnect value is delivered.
 */
package app.connect

import com.cyrafen.krona.domain.model.RegionsToConnect

interface RegionCallback {
    fun onRegionSelected(region: RegionsToConnect)
}
