/*
 * Wraps the logout-all request in a loading state, then publishes the repository's reply as the
 * message.
 */
package profilesecurity

class LogoutAllDevicesCoroutine(private val viewModel: ProfileSecurityViewModel) {

    suspend operator fun invoke() {
        viewModel.setLoading(true)
        val message = viewModel.repository.logoutAllDevices()
        viewModel.setLoading(false)
        viewModel._message.value = message
    }

}
