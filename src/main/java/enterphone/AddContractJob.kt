/*
 * Turns loading on, then asks the repository to add a contract for the number.
 */
package enterphone

suspend fun addContractJob(viewModel: EnterPhoneViewModel, phoneNumber: String) {
    viewModel.setLoading(true)
    viewModel.repository.addContract(phoneNumber)
}
