package app.repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.FacilityNameDto
import api.dto.FacilityPeldaRoDto
import app.cache.DataStore
import app.mapper.toEvent
import app.mapper.toFacility
import app.mapper.toFacilityInfo
import app.mapper.toFrozenInfo
import app.mapper.toPanicSignals
import app.mapper.toTestZone
import app.mapper.toTrustPerson
import app.network.ObjectApi
import app.request.ContactRequest
import app.request.DateRangeRequest
import app.request.KtsRequest
import app.request.KtsvRequest
import app.request.ObjectLocationRequest
import app.request.OnGuardRequest
import app.request.PersonRequest
import app.request.StopCheckKtsRequest
import com.cyrafen.krona.domain.model.Event
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.FacilityInfo
import com.cyrafen.krona.domain.model.FrozenInfo
import com.cyrafen.krona.domain.model.HelpInfo
import com.cyrafen.krona.domain.model.NegativeBalance
import com.cyrafen.krona.domain.model.OnGuard
import com.cyrafen.krona.domain.model.PanicSignals
import com.cyrafen.krona.domain.model.PersonActionResult
import com.cyrafen.krona.domain.model.PersonsAccess
import com.cyrafen.krona.domain.model.TestZone
import com.cyrafen.krona.domain.model.TrustPerson
import com.cyrafen.krona.domain.model.Zone
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.MainRepository
import status.HelpContent
import ui.base.SingleEventLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.repository.addOrEditPerson as addOrEditPersonBody

/**
 * The facilities ("objects") on ObjectApi. The chosen facility's id is kept in [facilityId] (and
 * stored as ACTUAL_FACILITY by the activity); every per-facility call goes to it. Every call
 * handles its answer the same way (see [BaseRepository.request]); failures leave the LiveData as they were.
 */
class MainRepositoryImpl(
    internal val context: Context,
    internal val api: ObjectApi,
    dataStore: DataStore
) : BaseRepository(dataStore), MainRepository {

    internal var facilityId: Int = 0

    /** The facilities loaded so far, page after page. */
    internal var cachedItems: List<Facility> = emptyList()
    private var nextPage: Int? = 1

    private val facilities = MutableLiveData<List<Facility>>()
    private val facilityInfoData = MutableLiveData<FacilityInfo>()
    private val facilityTitle = MutableLiveData<String>()
    private val hasAlarm = MutableLiveData<Boolean>()
    internal val _negativeBalanceMutableLiveData = MutableLiveData<NegativeBalance>()
    internal val facilityControls = MutableLiveData<List<FacilityControls>>()
    private val alarmSent = SingleEventLiveData<Unit>()
    private val eventsData = MutableLiveData<List<Event>>()
    internal val trustPersons = MutableLiveData<List<TrustPerson>>()
    internal val facilityState: LiveData<List<TrustPerson>>
        get() = trustPersons
    override val personsAccess = MutableLiveData<List<PersonsAccess>>()
    private val frozenInfo = MutableLiveData<FrozenInfo>()
    private val helpInfo = MutableLiveData<HelpInfo>()
    private val periods = SingleEventLiveData<HelpContent>()

    // The facility list

    override fun getFacilities(): LiveData<List<Facility>> = facilities

    override fun facilitiesLiveData(): LiveData<List<Facility>> = facilities

    /** Loads the next page and adds it to the list; the last page (no `next`) ends paging. */
    internal suspend fun loadFacilityPage() {
        val page = nextPage ?: return
        val result = request(Any::class.java, { api.getFacilities(page) }) { it }
        nextPage = if (result?.next != null) page + 1 else null
        if (result != null) {
            cachedItems = cachedItems + result.results.orEmpty().map { it.toFacility() }
            facilities.postValue(cachedItems)
        }
    }

    /** The whole facility list, from its first page. */
    internal suspend fun getMain() {
        nextPage = 1
        cachedItems = emptyList()
        while (nextPage != null) recurseMain()
    }

    override suspend fun updateFacilities() = getMain()

    /** The list again, then the chosen facility (the stored one, else the first). */
    override suspend fun updateMain() = InitMainFacilityWidgets(getActualFacilityId())

    override suspend fun refresh() = updateMain()

    // The chosen facility

    override fun getFacilityInfo(): LiveData<FacilityInfo> = facilityInfoData

    override fun facilityInfo(): LiveData<FacilityInfo> = facilityInfoData

    override fun getFacilityTitle(): LiveData<String> = facilityTitle

    override fun getHasAlarm(): LiveData<Boolean> = hasAlarm

    override fun getNegativeBalance(): LiveData<NegativeBalance> = _negativeBalanceMutableLiveData

    override suspend fun getActualFacilityId(): Int? = getValue(intPreferencesKey("ACTUAL_FACILITY"))

    /** An account's facility: the id it names, else the chosen facility. */
    internal fun defaultFacilityId(accountId: String): Int = accountId.toIntOrNull() ?: facilityId

    /**
     * Loads the facility, with its photo stored on the device, then its balance, the first
     * negative balance and the main screen's widgets.
     */
    override suspend fun getActualFacility(facilityId: Int) {
        this.facilityId = facilityId
        val info = request(Any::class.java, { api.getFacility(facilityId) }) { it.toFacilityInfo() } ?: return
        getValue(stringPreferencesKey("${facilityId}_PHOTO_FACILITY"))?.let { info.photoUri = Uri.parse(it) }
        facilityInfoData.postValue(info)
        // An alarm under way (the facility's state "alert") locks the guard switch (ViewTouchListener).
        hasAlarm.postValue(info.state == "alert")
        coroutineScope {
            val balance = async { BalanceDeferredWorker() }
            InitMainLiveDataLoader()
            ActualFacilityCollector(this, balance, info, facilityId)
        }
    }

    override suspend fun updateFacility() = getActualFacility(facilityId)

    /** How the facility is armed on the main screen: "BUTTONS" (the default) or "SWIPES", posted where the main screen reads it. */
    override suspend fun getSecurityControl(): String =
        (getValue(stringPreferencesKey("SECURITY_CONTROL")) ?: "BUTTONS").also { facilityTitle.postValue(it) }

    override fun profileId(): String = facilityId.toString()

    override suspend fun setGuard(area: String, mode: String): OnGuard? =
        request(Any::class.java, { api.setGuard(OnGuardRequest(facilityId.toString(), area, mode)) }) {
            OnGuard(it.status ?: 0, it.description)
        }

    override suspend fun changeFacilityName(facilityName: String) {
        request(FacilityNameDto::class.java, { api.changeFacilityName(facilityId, FacilityNameDto(facilityName)) }) {
            cachedItems.find { facility -> facility.rid == facilityId }?.name = it.name ?: facilityName
            facilities.postValue(cachedItems)
            facilityInfoData.value?.let { info -> info.name = it.name ?: facilityName; facilityInfoData.postValue(info) }
        }
    }

    override suspend fun loadPeldaRo(): String? =
        request(FacilityPeldaRoDto::class.java, { api.getPeldaRo(facilityId) }) { it.code.orEmpty() }

    override suspend fun savePeldaRo(code: String) {
        request(FacilityPeldaRoDto::class.java, { api.savePeldaRo(facilityId, FacilityPeldaRoDto(code)) }) { it }
    }

    // The main screen's widgets

    override fun getFacilityControls(): LiveData<List<FacilityControls>> = facilityControls

    override fun getControls(): LiveData<List<FacilityControls>> = facilityControls

    /** One widget changed on the widgets screen: it takes the place of the one with its title. */
    override fun saveControl(item: FacilityControls) {
        facilityControls.value = facilityControls.value?.map { if (it.title == item.title) item else it }
    }

    override suspend fun saveControls(list: List<FacilityControls>) = SaveWidgetsPositionsJob(list)

    // Alarm button and system tests

    override fun sendResult(): LiveData<Unit> = alarmSent

    /** The alarm is sent with the facility's own position. */
    override suspend fun sendAlarm() {
        val facility = cachedItems.find { it.rid == facilityId }
        request(Any::class.java, {
            api.sendAlarm(ObjectLocationRequest(facilityId.toString(), facility?.lat ?: 0.0, facility?.lng ?: 0.0))
        }) { alarmSent.postValue(Unit) }
    }

    /** The alarm button's test (KTSV): true when the back end confirms it. */
    override suspend fun checkKtsv(): Boolean {
        val facility = cachedItems.find { it.rid == facilityId }
        return request(Any::class.java, {
            api.checkKtsv(KtsvRequest(facility?.lat ?: 0.0, facility?.lng ?: 0.0, facilityId.toString()))
        }) { it.success != null } ?: false
    }

    /** A zone's test (KTS), open for the ten minutes the countdown (DraraVel) shows. */
    override suspend fun checkKts(zone: Zone): TestZone? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val now = Date()
        val request = KtsRequest(
            zone.code, zone.key.orEmpty(), "test", facilityId.toString(),
            format.format(now), format.format(Date(now.time + 10 * 60 * 1000))
        )
        return request(Any::class.java, { api.checkKts(request) }) { it.data?.toTestZone() }
    }

    /** Ends a zone's test; the signals the zone sent meanwhile. */
    override suspend fun stopKtsCheck(testZone: TestZone): PanicSignals? =
        request(Any::class.java, { api.stopKtsCheck(StopCheckKtsRequest(facilityId.toString(), testZone.oosid)) }) {
            it.toPanicSignals()
        }

    // Events

    override fun events(): LiveData<List<Event>> = eventsData

    /** Page 1 replaces the list, later pages are added; true while pages keep coming. */
    override suspend fun fetchEvents(page: Int): Boolean? =
        request(Any::class.java, { api.getEvents(facilityId, page) }) { body ->
            val events = body.results.orEmpty().map { it.toEvent() }
            eventsData.postValue(if (page == 1) events else eventsData.value.orEmpty() + events)
            events.isNotEmpty()
        }

    // Trusted persons

    override fun getTrustPersons(): LiveData<List<TrustPerson>> = trustPersons

    /** Loads the trusted persons; how many there are (0 when they can't be loaded). */
    internal suspend fun fetchTrustPersons(): Int {
        val persons = request(Any::class.java, { api.getObjectContacts(facilityId) }) { list ->
            list.map { it.toTrustPerson() }
        } ?: return 0
        trustPersons.postValue(persons)
        return persons.size
    }

    override suspend fun refreshTrustPersons() {
        fetchTrustPersons()
    }

    override suspend fun deleteTrustPerson(person: TrustPerson) {
        request(Any::class.java, { api.deleteObjectContact(facilityId, person.number) }) { it } ?: return
        fetchTrustPersons()
    }

    override suspend fun addOrEditPerson(isNew: Boolean, contact: ContactRequest, number: String): PersonActionResult =
        addOrEditPersonBody(isNew, contact, number)

    // App access for other users

    override suspend fun reloadAccess() = getPersonsAccessBody()

    override suspend fun addPersonRequest(person: PersonRequest): String? =
        request(Any::class.java, { api.addPerson(facilityId, person) }) { it.success.orEmpty() }

    override suspend fun editPerson(id: String, person: PersonRequest): String? =
        request(Any::class.java, { api.editPerson(facilityId, id, person) }) { it.success.orEmpty() }

    override suspend fun deletePerson(id: String): String? =
        request(Any::class.java, { api.deletePerson(facilityId, id) }) { it.success.orEmpty() }

    // Suspension of service

    override fun getFrozenInfo(): LiveData<FrozenInfo> = frozenInfo

    override fun getHelpInfo(): LiveData<HelpInfo> = helpInfo

    /** How each queued change ended (shown as a dialog when it failed). */
    override fun getPeriods(): LiveData<HelpContent> = periods

    override suspend fun initContent(periodId: String?) {
        request(Any::class.java, { api.getFreezeInfo(facilityId) }) { frozenInfo.postValue(it.toFrozenInfo()) }
        helpInfo.postValue(HelpInfo())
    }

    /**
     * A change is answered with the id of its queue entry, which is then followed to its end;
     * any other answer is the back end's message, returned to be shown. The suspension is read
     * again afterwards.
     */
    private suspend fun followQueue(result: String?): String? {
        val queueId = result?.toIntOrNull() ?: return result
        periods.postValue(getQueueInfoBody(queueId))
        initContent(null)
        return null
    }

    override suspend fun addFrozen(reasonId: String, startDate: String, endDate: String, objectId: String): String? =
        followQueue(request(Any::class.java, {
            api.addFrozen(defaultFacilityId(objectId), DateRangeRequest(startDate, endDate, reasonId))
        }) { it.result })

    override suspend fun editFrozen(
        frozenId: String,
        reasonId: String,
        startDate: String,
        endDate: String,
        periodId: String
    ): String? = followQueue(request(Any::class.java, {
        api.editFrozen(defaultFacilityId(frozenId), periodId, DateRangeRequest(startDate, endDate, reasonId))
    }) { it.result })

    /** The running suspension ends on [date] instead. */
    override suspend fun changePeriodEndDate(date: String, periodId: String): String? =
        followQueue(EditActiveFrozenTask(this, facilityId.toString(), date).execute())

    /** The running suspension ends on [date]. */
    override suspend fun deleteFreezeIfActive(date: String, periodId: String?) {
        followQueue(DeleteActiveFreezeTask(this, facilityId.toString(), date).execute())
    }

    /** A suspension that hasn't started yet is dropped. */
    override suspend fun deleteFreezeIfNotStart(periodId: String, currentPeriodId: String?) {
        followQueue(request(Any::class.java, { api.deleteFrozen(facilityId, periodId) }) { it.result })
    }

    /** The running suspension ends today. */
    override suspend fun disableFrozenToday(periodId: String?) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        followQueue(DeleteActiveFreezeTask(this, facilityId.toString(), today).execute())
    }

    // On sign-out

    override suspend fun clearPreferences() = clearData()

    override fun clear() {
        facilityId = 0
        cachedItems = emptyList()
        nextPage = 1
        facilities.postValue(null)
        facilityInfoData.postValue(null)
        facilityTitle.postValue(null)
        hasAlarm.postValue(null)
        _negativeBalanceMutableLiveData.postValue(null)
        facilityControls.postValue(null)
        eventsData.postValue(null)
        trustPersons.postValue(null)
        personsAccess.postValue(null)
        frozenInfo.postValue(null)
    }
}
