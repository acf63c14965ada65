/*
 * Sends every device whose active flag differs from the requested one through updateDevice
 * concurrently, waits for all, then reloads the list; without a loaded list nothing is updated.
 */
package ui.push

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun PushViewModel.subscribeAllDevice(active: Boolean) {
    setLoading(true)

    coroutineScope {
        devices.value
            ?.filter { it.active != active }
            ?.asSequence()
            ?.map { source ->
                async {
                    repository.updateDevice(source)
                }
            }
            ?.toList()
            ?.awaitAll()
    }

    repository.getDevices()

    setLoading(false)
}
