/*
 * Lists the three night vision modes, each with a string resource for display and the key used on
 * the wire.
 */
package camerasettings

import com.cyrafen.krona.R

enum class NightVisionMode(val titleRes: Int, val key: String) {
    /**
     * The key is sent as the "night_vision/mode" value and matched against the camera's key when
     * the picker opens.
     */
    ON(R.string.camera_settings_night_on, "on"),
    OFF(R.string.camera_settings_night_off, "off"),
    AUTO(R.string.camera_settings_night_auto, "auto")
}
