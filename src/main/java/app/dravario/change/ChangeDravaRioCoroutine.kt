/*
 * Sets isLoading around the repository's WiFi change call, then stores the returned string in
 * wifiResult.
 */
package app.dravario.change

import app.request.ChangeDravaRioRequest

suspend fun changeDravaRio(
    viewModel: ChangeDravaRioViewModel,
    request: ChangeDravaRioRequest
) {
    viewModel.isLoading.value = true
    val changeWiFiResult = viewModel.repository.changeWiFi(request)
    viewModel.wifiResult.value = changeWiFiResult
    viewModel.isLoading.value = false
}
