/*
 * Runs logout with a loading flag, posting any returned error message.
 */
package profile

internal suspend fun ProfileViewModel.logoutCoroutine() {
    setLoading(true)
    val errorMessage = repository.logout()
    setLoading(false)
    errorMessage?.let { mutableError.value = it }
}
