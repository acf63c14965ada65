/*
 * Adds a person with the loading flag set, and reloads the access list only when the repository
 * returns a message.
 */
package objectaccess

import app.request.PersonRequest

suspend fun ObjectAccessViewModel.addPersonCoroutine(person: PersonRequest) {
    setLoading(true)
    val userMessage = mainRepository.addPersonRequest(person)
    if (userMessage == null) {
        setLoading(false)
    } else {
        mainRepository.reloadAccess()
        setLoading(false)
    }
}
