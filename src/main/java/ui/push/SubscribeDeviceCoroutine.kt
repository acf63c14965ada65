/*
 * Calls onSuccess with the updated device's active flag only when updateDevice returns a device.
 */
package ui.push

import com.cyrafen.krona.domain.model.Device

suspend fun PushViewModel.subscribeDevice(
    device: Device,
    onSuccess: (Boolean) -> Unit
) {
    setLoading(true)

    val updated: Device? = repository.updateDevice(device)
    updated?.active?.also(onSuccess)

    setLoading(false)
}
