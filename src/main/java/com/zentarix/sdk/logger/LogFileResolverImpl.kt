/*
 * Classifies files as logs by name: a regular file counts only if its base name parses in the
 * dd-MM-yyyy pattern and its extension is txt (plain) or zip (archived). New log files get today's
 * date in that same pattern, with no extension.
 */
package com.zentarix.sdk.logger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogFileResolverImpl : LogFileResolver {

    private val logsFileFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    override fun resolveFileType(file: File): ResolvedFileType {
        if (!file.isFile) {
            return ResolvedFileType.NOT_LOG
        }
        try {
            // parse throws when the start of the name is not a date in this pattern, and that case
            // is reported as not a log.
            logsFileFormatter.parse(file.nameWithoutExtension)
        } catch (err: Exception) {
            return ResolvedFileType.NOT_LOG
        }
        return when (file.extension) {
            "txt" -> ResolvedFileType.PLAIN_TEXT_LOG
            "zip" -> ResolvedFileType.ARCHIVED_LOG
            else -> ResolvedFileType.NOT_LOG
        }
    }

    override fun getNameForNewLogsFile(): String {
        return logsFileFormatter.format(Date())
    }
}
