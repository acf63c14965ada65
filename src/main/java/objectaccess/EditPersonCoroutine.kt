/*
 * Updates the rights of the person with the given id with the loading flag set, and reloads access
 * only when a message comes back.
 */
package objectaccess

import app.request.PersonRequest

suspend fun ObjectAccessViewModel.editPersonCoroutine(
    id: String,
    person: PersonRequest
) {
    setLoading(true)
    val userMessage = mainRepository.editPerson(id, person)
    if (userMessage == null) {
        setLoading(false)
    } else {
        mainRepository.reloadAccess()
        setLoading(false)
    }
}
