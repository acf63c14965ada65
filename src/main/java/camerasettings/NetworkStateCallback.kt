/*
 * Wraps a config-reply lambda in a named class of the same function type and forwards each state
 * to that lambda unchanged.
 */
package camerasettings

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

class NetworkStateCallback(
    private val callback: (NetworkCallState<Map<String, CameraConfig>>) -> Unit
) : (NetworkCallState<Map<String, CameraConfig>>) -> Unit {
    override fun invoke(state: NetworkCallState<Map<String, CameraConfig>>) = callback.invoke(state)
}
