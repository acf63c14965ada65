package peldaro

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class SetPeldaRoFacilitySuspendLambda(
    private val viewModel: ChangeFacilityPeldaRoViewModel,
    private val facility: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        viewModel.repository.savePeldaRo(facility)
        // Reached only after savePeldaRo returns; a throw skips both following lines.
        viewModel.setLoading(false)
        viewModel.mutableSaveResult.postValue(Unit)
    }
}
