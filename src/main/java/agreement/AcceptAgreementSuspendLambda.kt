/*
 * Sets the view model loading, then has its repository accept the user agreement, without clearing
 * loading afterward.
 */
package agreement

import kotlinx.coroutines.CoroutineScope

internal class AcceptAgreementSuspendLambda(
    private val viewModel: UserAgreementViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        viewModel.repository.acceptUserAgreement()
    }
}
