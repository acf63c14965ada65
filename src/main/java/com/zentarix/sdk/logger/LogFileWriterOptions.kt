/*
 * Settings for log file output: the folder, the minimum level (default 2), limits on file count
 * and total size, and whether old logs are archived.
 */
package com.zentarix.sdk.logger

import java.io.File

data class LogFileWriterOptions(
    val logsFolder: File,

    val minLogLevelToWrite: Int = 2,

    val logFilesMaxCount: Int = 10,

    val maxLogsSizeBytes: Long = 32 * 1024 * 1024, // 32mb

    val archiveOldLogs: Boolean = true
)
