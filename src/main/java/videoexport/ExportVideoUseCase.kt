/*
 * Contract for exporting a camera's time range, with LiveData reporting the running state and
 * outcome.
 */
package videoexport

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.ExportVideoResult

interface ExportVideoUseCase {

    fun getExportingState(): LiveData<Boolean>

    fun getExportResult(): LiveData<ExportVideoResult>

    suspend fun downloadVideo(cameraId: Int, startTime: Long, endTime: Long)
}
