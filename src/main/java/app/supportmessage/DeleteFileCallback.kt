/*
 * Deletes an attached file when its card asks for it. The file's qquuid is sent to the repository
 * inside a view-model coroutine, the loading flag is raised around the call, and the outcome is
 * posted to deleteResultEvent.
 */
package app.supportmessage

import app.viewbinding.CardBinding
import com.cyrafen.krona.domain.model.UploadFile
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class DeleteFileCallback(private val fragment: SupportMessageFragment) :
    Function3<UploadFile, Int, CardBinding, Unit> {
    override fun invoke(data: UploadFile, position: Int, binding: CardBinding) {
        val fileId = data.qquuid
        with(fragment.viewModel) {
            launch {
                setLoading(true)
                val deleteResult = repository.deleteFile(fileId)
                deleteResultEvent.value = deleteResult
                setLoading(false)
            }
        }
    }
}
