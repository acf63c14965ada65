/*
 * Requests a password reset for rid, then clears loading and shows the returned message if there
 * is one.
 */
@file:JvmName("ForgetPasswordCoroutine")

package ui.password

suspend fun EnterPasswordViewModel.forgetPassword(rid: String) {
    setLoading(true)
    repository.forgetPassword(rid)
        .run {
            setLoading(false)
            if (this != null) {
                mutableMessage.value = this
            }
        }
}
