package objectaccess

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.PersonsAccess
import com.cyrafen.krona.domain.model.User
import app.request.PersonRequest
import repository.CardRepository
import repository.MainRepository
import ui.base.BaseViewModel
import util.toBooleanOrFalse

/**
 * View model for persons with access to object.
 *
 * @property mainRepository main repository
 * @property moreRepository more repository
 */
class ObjectAccessViewModel(
    val mainRepository: MainRepository,
    val moreRepository: CardRepository
) : BaseViewModel(mainRepository) {
    /**
     * persons access list
     */
    val personsAccess: LiveData<List<PersonsAccess>> = mainRepository.personsAccess

    /**
     * Facility code value.
     */
    val facilityCode = mainRepository.facilityInfo().value?.code ?: ""

    /**
     * User
     */
    val user: LiveData<User> = moreRepository.user

    /**
     * root allowed
     */
    var rootAllowed = false

    /**
     * is root
     */
    val isRootFacility: Boolean = mainRepository.facilityInfo().value?.isRoot.toBooleanOrFalse()

    init {
        // Requests the access list once, when the view model is created.
        launch {
            val currentUser = user.value
            mainRepository.reloadAccess()
        }
    }

    /**
     * Can manage person
     */
    fun canManagePerson(isGetRoot: String): Boolean {
        val user = user.value
        // On a root facility anyone may manage. Otherwise isGetRoot must equal the user's login
        // and rootAllowed must be set; a null user counts as an empty login.
        if (!isRootFacility && (isGetRoot != (user?.login ?: "") || !rootAllowed))
            return false
        return true
    }

    /**
     * Grants access to a new person (no id) or changes the rights of the person with that id.
     */
    fun addAccess(id: String?, email: String, manage: Boolean, admin: Boolean) {
        launch {
            val person = PersonRequest(email, admin, manage)
            if (id == null) addPersonCoroutine(person) else editPersonCoroutine(id, person)
        }
    }

    /**
     * Removes the person's access to the object and reloads the list on a result.
     */
    fun deletePerson(personId: String) {
        launch {
            setLoading(true)
            val userMessage = mainRepository.deletePerson(personId)
            // A null result skips the reload and only clears loading; any message reloads the list
            // first.
            if (userMessage == null) {
                setLoading(false)
            } else {
                // Loading stays on until the reload call has returned.
                mainRepository.reloadAccess()
                setLoading(false)
            }
        }
    }
}
