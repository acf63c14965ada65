/*
 * Uploads a chosen file under the view model's session id inside a coroutine, with loading shown
 * around the call. The result is then posted to uploadedFileEvent.
 */
package app.supportmessage

import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment
import java.io.File

class UploadFileCallback(private val fragment: SupportMessageFragment) : Function1<File, Unit> {
    override fun invoke(file: File) {
        with(fragment.viewModel) {
            launch {
                setLoading(true)
                val uploadedFile = repository.uploadFile(file, sessionId)
                // Sets the local file's name on a non-null result; a null result is posted as
                // null.
                uploadedFileEvent.value = uploadedFile?.apply {
                    filename = file.name
                }
                setLoading(false)
            }
        }
    }
}
