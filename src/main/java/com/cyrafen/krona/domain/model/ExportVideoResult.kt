/*
 * Reports the outcome of a video export as either the single Success object or an Error that
 * carries a VideoSourceType.
 */
package com.cyrafen.krona.domain.model

import com.cyrafen.krona.video.VideoSourceType

sealed class ExportVideoResult {
    object Success: ExportVideoResult()
    data class Error(val error: VideoSourceType): ExportVideoResult()
}
