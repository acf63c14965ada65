/*
 * Fetches a PDF from an address read from a system property (with a built-in fallback) and shows
 * it in the binding's PDF view. The stream is opened in the caller's context, and only UI work
 * moves to the main dispatcher. An IOException while opening goes to a ChatTabListener's onError;
 * otherwise the stream goes to the viewer with error and load callbacks.
 */
package agreement

import app.dispatch2.AdapterTask
import app.dispatch2.ChatTabListener
import app.viewbinding.FragmentUserAgreementBinding
import com.cyrafen.krona.ui.fragments.main.agreement.UserAgreementFragment
import java.io.BufferedInputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserAgreementPdfLoader(
    private val binding: FragmentUserAgreementBinding,
    private val fragment: UserAgreementFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The address is a setting (krona.agreementUrl) that tests point at this machine.
        val url = URL(System.getProperty("krona.agreementUrl", "https://account.example/static/docs/private-policy.pdf"))
        val connection = url.openConnection()
        val inputStream = try {
            BufferedInputStream(connection.getInputStream())
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { ChatTabListener(fragment, binding, 4).onError(e) }
            // Returning here keeps the PDF view from being handed a stream that never opened.
            return
        }
        withContext(Dispatchers.Main) {
            val configurator = binding.pdfView.fromStream(inputStream)
            // Both callbacks are attached before load() starts reading the stream.
            configurator.onError(ChatTabListener(fragment, binding, 4))
            configurator.onLoad(AdapterTask(binding, 5))
            configurator.load()
        }
    }
}
