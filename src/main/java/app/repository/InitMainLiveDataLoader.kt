/*
 * Fetches the negative-balance value on the IO dispatcher and stores it in its LiveData.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainRepositoryImpl.InitMainLiveDataLoader() {
    _negativeBalanceMutableLiveData.value = withContext(Dispatchers.IO) {
        GetNegativeBalanceTask(this@InitMainLiveDataLoader).execute()
    }
}
