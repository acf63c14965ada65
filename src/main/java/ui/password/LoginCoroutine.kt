/*
 * Logs in and stores the returned key in App.pendingTag. It then checks the contract and emits it
 * as a UserContract event, clearing loading whether the key or contract is missing or present.
 */
package ui.password

import com.cyrafen.krona.App
import com.cyrafen.krona.domain.model.UserContract

suspend fun EnterPasswordViewModel.login(login: String, password: String) {
    // Auth
    setLoading(true)
    val key = repository.login(login, password)

    if (key == null) {
        setLoading(false)
        return
    }
    App.pendingTag = key.key
    // Contract
    repository.checkContract()
        ?.also {
            setLoading(false)
            mutableUserContract.value = UserContract(it.rid, it.redirect)
        }?: setLoading(false)
}
