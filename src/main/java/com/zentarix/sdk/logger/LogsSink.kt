package com.zentarix.sdk.logger

import java.io.File
import java.util.zip.Deflater

/**
 * Receives every log line the tree lets through.
 */
interface LogsSink {
    fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>)
}

/**
 * Renders a message and its call stack as the text a sink writes.
 */
interface LogFormatter {
    fun format(message: String, stack: Array<StackTraceElement>): String
}

/**
 * Tells log files from other files in the logs folder and names a new log file.
 */
interface LogFileResolver {
    fun resolveFileType(file: File): ResolvedFileType
    fun getNameForNewLogsFile(): String
}

enum class ResolvedFileType {
    NOT_LOG,
    PLAIN_TEXT_LOG,
    ARCHIVED_LOG
}

/**
 * Gives the file to log into and bundles the logs.
 */
interface LogsFolderManager {
    fun getLogsFile(): File?
    fun getArchivedLogs(folder: File, compressionLevel: Int = Deflater.DEFAULT_COMPRESSION): File?
}
