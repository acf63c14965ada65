package api.dto

import com.cyrafen.krona.domain.model.ExportVideoStatus
import com.cyrafen.krona.domain.model.ExportedVideo
import com.cyrafen.krona.video.VideoSourceType
import util.toLongOrZero

/**
 * A null dto gives empty strings, zero-based fileSize via toLongOrZero and UNKNOWN status;
 * code is always UNKNOWN, whatever the dto holds.
 */
fun toExportedVideo(dto: ExportedVideoDto?) = ExportedVideo(
    id = dto?.id ?: "",
    // Status strings without a matching entry map to UNKNOWN
    status = (dto?.status ?: "").let { statusValue ->
        ExportVideoStatus.values().firstOrNull { it.value == statusValue } ?: ExportVideoStatus.UNKNOWN
    },
    videoUrl = dto?.videoUrl ?: "",
    previewUrl = dto?.previewUrl ?: "",
    cameraId = dto?.cameraId ?: "",
    fileSize = dto?.fileSize.toLongOrZero(),
    code = VideoSourceType.UNKNOWN,
    false,
)
