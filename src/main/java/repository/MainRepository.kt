/*
 * Declares the facility contract that the main, settings and suspension screens share. Observable
 * data is exposed as LiveData, and work that talks to storage or the network suspends.
 * Unit-returning calls, such as updateFacilities or refreshTrustPersons, can hand back results
 * only through the LiveData accessors or the inherited uiStateLiveData. Many changes report
 * through a nullable String, and the suspension calls take ids and dates as Strings, so parsing
 * and formatting stay with the caller.
 */
package repository

import androidx.lifecycle.LiveData
import app.request.ContactRequest
import app.request.PersonRequest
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
import status.HelpContent

/**
 * The guarded facilities and the chosen one ("actual facility"): its zones and arming, the main
 * screen's widgets, alarm button and system tests, events, trusted persons, app access for other
 * users, suspension of service, name and door-phone code.
 */
interface MainRepository : PreferenceRepository {
    // The facility list
    fun getFacilities(): LiveData<List<Facility>>
    /**
     * Same type as getFacilities; the signatures do not say whether both read one source.
     */
    fun facilitiesLiveData(): LiveData<List<Facility>>
    suspend fun updateFacilities()
    suspend fun updateMain()
    suspend fun refresh()

    // The chosen facility
    fun getFacilityInfo(): LiveData<FacilityInfo>
    fun facilityInfo(): LiveData<FacilityInfo>
    fun getFacilityTitle(): LiveData<String>
    fun getHasAlarm(): LiveData<Boolean>
    fun getNegativeBalance(): LiveData<NegativeBalance>
    /**
     * Takes an id and returns Unit, while getActualFacilityId returns Int?, so callers must handle
     * the case where no facility is chosen.
     */
    suspend fun getActualFacility(facilityId: Int)
    suspend fun getActualFacilityId(): Int?
    suspend fun updateFacility()
    suspend fun getSecurityControl(): String
    /**
     * Not suspend and returns a non-null String, unlike most lookups in this interface.
     */
    fun profileId(): String
    suspend fun setGuard(area: String, mode: String): OnGuard?
    suspend fun changeFacilityName(facilityName: String)
    suspend fun loadPeldaRo(): String?
    suspend fun savePeldaRo(code: String)

    // The main screen's widgets
    fun getFacilityControls(): LiveData<List<FacilityControls>>
    fun getControls(): LiveData<List<FacilityControls>>
    /**
     * saveControl is plain and takes one item, while saveControls suspends and takes the whole
     * list.
     */
    fun saveControl(item: FacilityControls)
    suspend fun saveControls(list: List<FacilityControls>)

    // Alarm button and system tests
    fun sendResult(): LiveData<Unit>
    suspend fun sendAlarm()
    /**
     * checkKtsv answers with a non-null Boolean; checkKts yields a nullable TestZone, which is the
     * type stopKtsCheck takes.
     */
    suspend fun checkKtsv(): Boolean
    suspend fun checkKts(zone: Zone): TestZone?
    suspend fun stopKtsCheck(testZone: TestZone): PanicSignals?

    // Events
    fun events(): LiveData<List<Event>>
    /**
     * The nullable Boolean gives a page request three outcomes: true, false or null.
     */
    suspend fun fetchEvents(page: Int): Boolean?

    // Trusted persons
    fun getTrustPersons(): LiveData<List<TrustPerson>>
    suspend fun refreshTrustPersons()
    suspend fun deleteTrustPerson(person: TrustPerson)
    /**
     * Unlike the other person calls, it returns a non-null PersonActionResult rather than a
     * nullable String.
     */
    suspend fun addOrEditPerson(isNew: Boolean, contact: ContactRequest, number: String): PersonActionResult

    // App access for other users
    val personsAccess: LiveData<List<PersonsAccess>>
    suspend fun reloadAccess()
    suspend fun addPersonRequest(person: PersonRequest): String?
    suspend fun editPerson(id: String, person: PersonRequest): String?
    suspend fun deletePerson(id: String): String?

    // Suspension of service
    fun getFrozenInfo(): LiveData<FrozenInfo>
    fun getHelpInfo(): LiveData<HelpInfo>
    /**
     * HelpContent is the enum of queue outcomes (ERROR, WARNING, SUCCESSFULLY), each carrying its
     * message text.
     */
    fun getPeriods(): LiveData<HelpContent>
    suspend fun initContent(periodId: String?)
    suspend fun addFrozen(reasonId: String, startDate: String, endDate: String, objectId: String): String?
    suspend fun editFrozen(frozenId: String, reasonId: String, startDate: String, endDate: String, periodId: String): String?
    suspend fun changePeriodEndDate(date: String, periodId: String): String?
    suspend fun deleteFreezeIfActive(date: String, periodId: String?)
    suspend fun deleteFreezeIfNotStart(periodId: String, currentPeriodId: String?)
    suspend fun disableFrozenToday(periodId: String?)

    // On sign-out
    suspend fun clearPreferences()
    fun clear()
}
