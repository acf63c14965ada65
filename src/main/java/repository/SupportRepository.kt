package repository

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Document
import com.cyrafen.krona.domain.model.Faq
import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.domain.model.Region
import com.cyrafen.krona.domain.model.RegionsToConnect
import com.cyrafen.krona.domain.model.UnivUID
import com.cyrafen.krona.domain.model.UploadFile
import java.io.File

/**
 * Support: appeals with files, contacts by region, documents and the FAQ.
 */
interface SupportRepository : PreferenceRepository {
    var theme: Map<String, String>
    val regions: LiveData<List<Region>>
    val regionsToConnect: LiveData<List<RegionsToConnect>?>
    val documents: LiveData<List<Document>>
    val faqs: LiveData<Pair<List<Faq>, List<Faq>>>
    val message: LiveData<InfoOfMessage>
    var regionIndex: Int
    var connectIndex: Int
    var documentIndex: Int
    /** The support message's choices, kept while its dialogs come and go; -1 = none. */
    var selectedFacilityId: Int // row of the chosen facility
    var selectedId: Int // rid of the chosen facility
    var selectedCategoryId: Int // row of the chosen theme of appeal
    fun postMessage(message: InfoOfMessage)
    fun clear()
    suspend fun getTheme(): Map<String, String>?
    suspend fun getRegions()
    suspend fun sendMessage(
        problem: Int?,
        cityId: Int?,
        email: String?,
        regionId: Int?,
        phone: String?,
        fullName: String?
    ): Boolean?
    suspend fun getRegionsForConnect(): List<RegionsToConnect>
    suspend fun deleteFile(qquuid: String): UnivUID?
    suspend fun getFaq()
    suspend fun getDocuments()
    suspend fun uploadFile(file: File, email: String): UploadFile?
}
