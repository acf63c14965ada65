package app.payment

// Requests the payment, then publishes the status code of the resulting queue entry.
internal suspend fun PaymentViewModel.requestPayment(requestId: Int, amount: String) {
  val requestResult = repository.postAct(amount, requestId.toString())
  // A null request result is passed on as an empty string.
  val statusResult = repository.getActQueueStatus(requestResult ?: "")
  // Direct value assignment, so this must run on the main thread.
  queueStatus.value = statusResult?.statusCode
}
