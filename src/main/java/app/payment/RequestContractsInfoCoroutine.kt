/*
 * Suspends while the repository requests contract info for the given request ID.
 */
package app.payment

internal suspend fun PaymentViewModel.requestContractsInfo(requestId: Int) {
  repository.requestContractsInfo(requestId)
}
