/*
 * Fetches the facility balance on the IO dispatcher and returns it, or null.
 */
package app.repository

import com.cyrafen.krona.domain.model.Balance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainRepositoryImpl.BalanceDeferredWorker(): Balance? {
    return withContext(Dispatchers.IO) {
        GetBalanceFacilityTask(this@BalanceDeferredWorker).execute()
    }
}
