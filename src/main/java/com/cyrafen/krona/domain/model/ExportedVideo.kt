/*
 * Gathers one exported video's id, status, video and preview URLs, camera id, file size,
 * VideoSourceType code and success flag.
 */
package com.cyrafen.krona.domain.model

import com.cyrafen.krona.video.VideoSourceType

data class ExportedVideo(
    val id: String,
    val status: ExportVideoStatus,
    val videoUrl: String,
    val previewUrl: String,
    val cameraId: String,
    val fileSize: Long,
    val code: VideoSourceType,
    val success: Boolean
)
