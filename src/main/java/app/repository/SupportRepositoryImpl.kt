/*
 * Fetches support data over SmApi (titles, region contacts, regions to connect, FAQ entries and
 * documents), sends messages, and uploads or deletes attachments, mapping each DTO to a domain
 * model. List results go out through the LiveData fields regions, regionsToConnect, faqs and
 * documents. Single results are returned to the caller. Every request reports trouble through
 * uiState with the same branches in the same order: a null success body, a 401, any other HTTP
 * error, then timeouts and other I/O exceptions. Region contacts are fetched once and cached until
 * clear() resets the flag.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.MainMetaDto
import api.dto.ResultDto
import api.dto.UnivUIDDto
import api.dto.UploadFileDto
import app.cache.DataStore
import app.network.SmApi
import app.request.SendMessageRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.Document
import com.cyrafen.krona.domain.model.Faq
import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.domain.model.MainMeta
import com.cyrafen.krona.domain.model.Region
import com.cyrafen.krona.domain.model.RegionsToConnect
import com.cyrafen.krona.domain.model.UnivUID
import com.cyrafen.krona.domain.model.UploadFile
import app.mapper.toFaqMeta
import app.mapper.toRegionsToConnect
import repository.SupportRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.mapper.toDocumentMeta
import app.mapper.toRegion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ui.base.UiState
import ui.base.SingleEventLiveData
import app.mapper.toUploadFile
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID

/**
 * dataStore is only passed on to BaseRepository, so api is the one dependency this class uses
 * itself.
 */
class SupportRepositoryImpl(
    private val api: SmApi,
    dataStore: DataStore
) : BaseRepository(dataStore), SupportRepository {

    override var theme: Map<String, String> = emptyMap()

    /** The attachment service; the system property krona.filesUrl names another (with its trailing slash). */
    private val filesUrl: String
        get() = System.getProperty("krona.filesUrl") ?: "https://files.example/upload/"

    private val mutableRegions = MutableLiveData<List<Region>>()

    /**
     * Volatile because getRegions reads and sets this on an IO thread while clear() may reset it
     * from another thread, and the annotation makes each write visible to the other thread.
     */
    @Volatile
    private var regionsLoaded = false
    override val regions: LiveData<List<Region>> = mutableRegions

    /**
     * Nullable because clear() posts null here, while getRegionsForConnect posts an empty list,
     * not null, when it fails.
     */
    private val mutableRegionsToConnect = MutableLiveData<List<RegionsToConnect>?>()
    override val regionsToConnect: LiveData<List<RegionsToConnect>?> = mutableRegionsToConnect

    private val mutableDocuments = MutableLiveData<List<Document>>()
    override val documents: LiveData<List<Document>> = mutableDocuments

    /**
     * The first list holds published FAQ entries whose group is "setup" and the second holds all
     * other published entries, as getFaq builds them.
     */
    private val mutableFaqs = MutableLiveData<Pair<List<Faq>, List<Faq>>>()
    override val faqs: LiveData<Pair<List<Faq>, List<Faq>>> = mutableFaqs

    private val mutableMessage = SingleEventLiveData<InfoOfMessage>()
    override val message: LiveData<InfoOfMessage> = mutableMessage

    /**
     * The selection indices and ids start at -1 and documentIndex starts at 0; no method in this
     * class reads or writes them.
     */
    override var regionIndex: Int = -1
    override var connectIndex: Int = -1
    override var documentIndex: Int = 0

    override var selectedFacilityId: Int = -1
    override var selectedId: Int = -1
    override var selectedCategoryId: Int = -1

    /**
     * postValue hands the value to the main thread, so this can be called from any thread, but two
     * posts made before the main thread runs deliver only the second.
     */
    override fun postMessage(message: InfoOfMessage) {
        mutableMessage.postValue(message)
    }

    /**
     * Only the region caches are reset, and documents, faqs and message keep their last values.
     * Clearing the flag lets the next getRegions call fetch again, and posting null tells
     * observers the lists are gone.
     */
    override fun clear() {
        regionsLoaded = false
        mutableRegions.postValue(null)
        mutableRegionsToConnect.postValue(null)
    }

    /**
     * Returns the title map from getSmTitles on success and null on every other path. Unlike the
     * list loaders it does not switch to Dispatchers.IO, and exceptions outside IOException and
     * its subtypes reach the caller.
     */
    override suspend fun getTheme(): Map<String, String>? {
        try {
            val response = api.getSmTitles()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return body
                // Reached only when the body is null, so body.toString() yields the text "null"
                // and that is what UiStateLoaded carries.
                uiState.postValue(UiState.UiStateLoaded(body.toString()))
            } else if (response.raw().code == 401) {
                // unauthorized: show the error body, then reset the state after a short pause
                val error = response.errorBody()?.string().toString()
                // A missing error body becomes the text "null" through toString(), which is not
                // empty, so only a literally empty body skips the loading-then-null sequence.
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    // delay suspends rather than blocks, so observers see the loading state for
                    // about half a second before the null reset.
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                // The error state carries the HTTP status, for example 500, together with the raw
                // body text.
                uiState.postValue(UiState.UiStateError(response.raw().code, error))
                try {
                    Gson().fromJson(error, Map::class.java)
                } catch (e: JsonSyntaxException) {
                    // an unparsable error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subtype of IOException, so it has to be caught first;
            // with the order swapped, timeouts would be reported as general network errors.
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        // Also reached after a 401, an HTTP error, a null body or a caught exception, so null
        // stands for "no title map" in all of these cases.
        return null
    }

    /**
     * Maps region contacts to Region and posts them to regions on Dispatchers.IO. Nothing is
     * returned, so callers observe regions for the result.
     */
    override suspend fun getRegions() {
        withContext(Dispatchers.IO) {
            // The request runs only until a list has been posted. A failed load still posts an
            // empty list, so later calls do not retry until clear() resets the cache.
            if (regionsLoaded) return@withContext
            var result: List<Region>? = null
            try {
                val response = api.getRegionContacts()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        result = body.map { dto -> dto.toRegion() }
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                } else if (response.raw().code == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, error))
                    try {
                        Gson().fromJson(error, List::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an unparsable error body is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // An empty list is posted on every failure path, so observers always get a value and
            // this cache counts as loaded.
            regionsLoaded = true
            // result stays null on every failure branch, so a 503, for example, ends here with an
            // empty list posted after the UiStateError.
            mutableRegions.postValue(result ?: emptyList())
        }
    }

    /**
     * Sends a support message and reports whether the server answered with success; like getTheme,
     * it runs on the caller's dispatcher.
     */
    override suspend fun sendMessage(
        problem: Int?,
        cityId: Int?,
        email: String?,
        regionId: Int?,
        phone: String?,
        fullName: String?
    ): Boolean? {
        try {
            // fullName is sent in the message field (body) of the request; the e-mail is the form
            // id, as for uploaded files.
            val request = SendMessageRequest(
                titleType = problem,
                formId = email,
                forChief = regionId,
                techInfo = phone.orEmpty(),
                text = fullName.orEmpty()
            )
            // A non-null cityId selects updateSm with that value as id (cityId 12 gives
            // updateSm(id = 12, request)), while null sends the same request to updateSmSite.
            val response = if (cityId != null) {
                api.updateSm(id = cityId, request)
            } else {
                api.updateSmSite(request)
            }
            if (response.isSuccessful) {
                val body = response.body()
                // True when success equals "Ok" ignoring case, so "OK" counts, and false for any
                // other text. When the field is absent the result is null, the same value that
                // failures return.
                if (body != null) return body.success?.equals("Ok", ignoreCase = true)
                uiState.postValue(UiState.UiStateLoaded(body.toString()))
            } else if (response.raw().code == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.raw().code, error))
                try {
                    Gson().fromJson(error, ResultDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // an unparsable error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }

    /**
     * Requests the list on every call, with no cache, then posts it to regionsToConnect and also
     * returns it.
     */
    override suspend fun getRegionsForConnect(): List<RegionsToConnect> {
        return withContext(Dispatchers.IO) {
            var result: List<RegionsToConnect>? = null
            try {
                val response = api.getRegions()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        result = body.map { dto -> dto.toRegionsToConnect() }
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                } else if (response.raw().code == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, error))
                    try {
                        Gson().fromJson(error, List::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an unparsable error body is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // A failure yields an empty list in both places, so callers cannot tell it apart from
            // an empty answer from the server.
            mutableRegionsToConnect.postValue(result ?: emptyList())
            result ?: emptyList()
        }
    }

    /**
     * Asks the attachment service to delete the file with this qquuid and returns its answer as
     * UnivUID, or null on any failure.
     */
    override suspend fun deleteFile(qquuid: String): UnivUID? {
        try {
            // The URL is filesUrl plus handle_delete/ plus the id, so id abc gives
            // <filesUrl>handle_delete/abc, which is why filesUrl needs its trailing slash. The id
            // and the DELETE string are also passed to uploadQquuid as arguments.
            val response = api.uploadQquuid("${filesUrl}handle_delete/$qquuid", qquuid, "DELETE")
            if (response.isSuccessful) {
                val body = response.body()
                // The answer carries the result and the file's qquuid; a missing one becomes an empty string.
                if (body != null) return UnivUID(body.result ?: "", body.qquuid ?: "")
                uiState.postValue(UiState.UiStateLoaded(body.toString()))
            } else if (response.raw().code == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.raw().code, error))
                try {
                    Gson().fromJson(error, UnivUIDDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // an unparsable error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }

    /**
     * Loads FAQ entries on Dispatchers.IO and posts them to faqs split into two lists; a failure
     * posts a pair of empty lists.
     */
    override suspend fun getFaq() {
        withContext(Dispatchers.IO) {
            var meta: MainMeta<Faq>? = null
            try {
                val response = api.getFaq()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        meta = body.toFaqMeta()
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                } else if (response.raw().code == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, error))
                    try {
                        Gson().fromJson(error, MainMetaDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an unparsable error body is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // active entries split into setup questions and all others
            val faqs = (meta?.objects ?: emptyList()).sortedBy { it.id }.toMutableList()
                .filter { it.publish }
                .partition { it.group == "setup" }
            // Example: entries id 3 (setup, published), id 1 (other, published) and id 2 (setup,
            // unpublished) give ([3], [1]). Each list keeps ascending id order because the sort
            // runs before the filter and the partition.
            mutableFaqs.postValue(faqs)
        }
    }

    /**
     * Unlike the other loaders, a failure posts nothing here, because meta stays null and the let
     * block is skipped, so observers keep the previous documents.
     */
    override suspend fun getDocuments() {
        withContext(Dispatchers.IO) {
            var meta: MainMeta<Document>? = null
            try {
                val response = api.getDocuments()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        meta = body.toDocumentMeta()
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(body.toString()))
                    }
                } else if (response.raw().code == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(error))
                        delay(500)
                        uiState.postValue(null)
                    }
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(response.raw().code, error))
                    try {
                        Gson().fromJson(error, MainMetaDto::class.java)
                    } catch (e: JsonSyntaxException) {
                        // an unparsable error body is ignored
                    }
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // groupBy keeps sections in order of first appearance and documents in their order
            // within each section, and flatMap joins the groups, so a section's documents end up
            // adjacent. Sections A, B, A become A1, A2, B1, with A1 and B1 marked first and A2
            // not. The flag is set on the mapped objects themselves before they are posted.
            meta?.objects?.let { objects ->
                objects.groupBy { doc -> doc.section }
                    .flatMap { doc ->
                        doc.value.mapIndexed { index, document ->
                            document.isFirstInSection = index == 0
                            return@mapIndexed document
                        }
                    }
                    .also { await -> mutableDocuments.postValue(await) }
            }
        }
    }

    /**
     * Builds a multipart upload for one file, sends it to filesUrl and maps the answer to
     * UploadFile. It returns null for unsupported types and on every failure.
     */
    override suspend fun uploadFile(file: File, email: String): UploadFile? {
        // Extensions are matched ignoring case. Unlisted types return null without any
        // request being made.
        val mediaType = when (file.extension.lowercase()) {
            "pdf" -> "application/pdf".toMediaTypeOrNull()
            "png" -> "image/png".toMediaTypeOrNull()
            "jpg" -> "image/jpeg".toMediaTypeOrNull()
            "jpeg" -> "image/jpeg".toMediaTypeOrNull()
            "doc" -> "application/msword".toMediaTypeOrNull()
            "xls" -> "application/vnd.ms-excel".toMediaTypeOrNull()
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".toMediaTypeOrNull()
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document".toMediaTypeOrNull()
            else -> return null
        }
        // The body streams the file from disk when the request is written, rather than reading it
        // into memory here.
        val requestBody = file.asRequestBody(mediaType)
        // The parts are the size in bytes from file.length(), a fixed field name, the e-mail as
        // form_id, the file under qqfile with its own name, and a random UUID as qquuid. Every
        // call therefore sends a new qquuid, even a retry of the same file.
        val multipartBuilder = MultipartBody.Builder()
            .setType("multipart/form-data".toMediaType())
            .addFormDataPart("qqtotalfilesize", file.length().toString())
            .addFormDataPart("field_name", "input_file")
            .addFormDataPart("form_id", email)
            .addFormDataPart("qqfile", file.name, requestBody)
            .addFormDataPart("qquuid", UUID.randomUUID().toString())
            .build()
        try {
            // The upload goes to filesUrl itself, whereas deleteFile appends handle_delete/ and
            // the id to it.
            val response = api.uploadFile(filesUrl, multipartBuilder)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return body.toUploadFile()
                uiState.postValue(UiState.UiStateLoaded(body.toString()))
            } else if (response.raw().code == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.raw().code, error))
                try {
                    Gson().fromJson(error, UploadFileDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // an unparsable error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }
}
