package app.dravario.change

import app.request.ChangeDravaRioRequest

suspend fun changeDravaRio(
    viewModel: ChangeDravaRioViewModel,
    request: ChangeDravaRioRequest
) {
    // Loading stays true until the repository's result has been posted.
    viewModel.isLoading.k(true)
    val changeWiFiResult = viewModel.repository.changeWiFi(request)
    viewModel.wifiResult.k(changeWiFiResult)
    viewModel.isLoading.k(false)
}
