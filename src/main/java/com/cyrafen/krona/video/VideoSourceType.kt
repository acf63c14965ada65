package com.cyrafen.krona.video

import androidx.annotation.StringRes
import com.cyrafen.krona.R

/**
 * Why a video export failed. description is the export status it stands for, message the title
 * the error dialog shows, infoResId an optional explanation line.
 */
enum class VideoSourceType(val description: String, val message: String, @StringRes val infoResId: Int?) {
    UNKNOWN("error/unknown", "Не удалось скачать видео", null),
    EMPTY_INTERVAL("error/no_video_in_requested_interval", "Нет записи за выбранный период", R.string.video_export_empty_interval),
    SERVER_OFFLINE("error/server_offline", "Сервер видео недоступен", R.string.video_export_server_offline)
}
