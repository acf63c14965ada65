package repository

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Phone

/**
 * Binding a contract to the account: its phones, the SMS and the code check.
 */
interface AddContractRepository : PreferenceRepository {
    val phones: LiveData<List<Phone>>
    val error: LiveData<String>
    val success: LiveData<Boolean>
    suspend fun getPhones(query: String)
    suspend fun addContract(phoneNumber: String)
    suspend fun confirmCode(phoneNumber: String, code: String)
}
