/*
 * Manages a folder of log files and keeps it within limits. getLogsFile checks or creates the
 * folder and names a new .txt file. It then zips every other plain-text log if archiveOldLogs is
 * set, and deletes the oldest logs by count and total size. The three FileFilters sort files by
 * the type logFileResolver reports. lastCreateLogsFile is shared state, set before zipping and
 * pruning so both skip the current file. getArchivedLogs zips the plain-text logs one by one, then
 * bundles every archived log into one logs.zip.
 */
package com.zentarix.sdk.logger

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class LogsFolderManagerImpl(
    private val logsFolder: File,
    private val logFileResolver: LogFileResolver = LogFileResolverImpl(),
    private val maxLogFilesMaxCount: Int = 10,
    private val maxLogsSizeInBytes: Long = 32L * 1024 * 1024,
    private val archiveOldLogs:Boolean = true
) : LogsFolderManager {

    /**
     * Null until getLogsFile first succeeds in naming a file; zipOldLogs and deleteOldLogsIfNeeded
     * compare against it.
     */
    private var lastCreateLogsFile: File? = null

    private val zippedLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) ==
            ResolvedFileType.ARCHIVED_LOG
    }

    private val txtLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) ==
            ResolvedFileType.PLAIN_TEXT_LOG
    }

    private val allLogsFilter = FileFilter { file ->
        logFileResolver.resolveFileType(file) != ResolvedFileType.NOT_LOG
    }

    /**
     * This method checks logs folder and deletes the oldest log files (including zipped ones)
     * while there are more than maxLogFilesMaxCount of them or their total size is over maxLogsSizeInBytes
     */
    private fun deleteOldLogsIfNeeded() {
        //newest files first, so the oldest one is always the last
        val sortedLogs = logsFolder.listFiles(allLogsFilter)?.sortedBy { it.lastModified() }?.reversed()?.toMutableList()
            ?: return
        // Taken out of the list, the current file counts toward neither the count nor the size
        // limit.
        lastCreateLogsFile?.let {
            //never remove current log file
            sortedLogs.remove(it)
        }
        // With the default limit of 10 and 12 logs, the two oldest go first; pruning then goes on
        // while the remaining total is over maxLogsSizeInBytes, and the size is summed again on
        // each pass.
        while (sortedLogs.size > maxLogFilesMaxCount || sortedLogs.getFilesSize() > maxLogsSizeInBytes) {
            sortedLogs.last().delete()
            // The entry is dropped whether or not delete succeeded, so the list shrinks by one on
            // every pass.
            sortedLogs.removeAt(sortedLogs.lastIndex)
        }
    }

    private fun zipLogsFile(logFile: File) {
        // app-1.txt becomes app-1.zip in logsFolder, overwriting any file of that name; it holds
        // one entry named after the original file.
        val zippedHandle = ZipOutputStream(
            BufferedOutputStream(
                FileOutputStream(
                    File(
                        logsFolder,
                        logFile.nameWithoutExtension + ".zip"
                    )
                )
            )
        )
        zippedHandle.use {
            val entry = ZipEntry(logFile.name)
            zippedHandle.putNextEntry(entry)
            val logFileHandle = BufferedInputStream(FileInputStream(logFile))
            logFileHandle.use { it.copyTo(zippedHandle) }
            zippedHandle.closeEntry()
        }
    }

    private fun zipOldLogs() {
        // Each plain-text log except the current one is zipped, then deleted.
        logsFolder.listFiles(txtLogsFilter)?.forEach { file ->
            if (file == lastCreateLogsFile) return@forEach
            zipLogsFile(file)
            file.delete()
        }
    }

    override fun getArchivedLogs(folder: File, compressionLevel: Int): File? {

        if (!folder.exists()) folder.mkdir()
        val allZippedLogs = File(folder, "logs.zip")
        // Every plain-text log, the current one included, gets its own .zip first but is kept, so
        // the pass below can see it.
        logsFolder.listFiles(txtLogsFilter)?.forEach { file ->
                zipLogsFile(file)
            }

        val zippedHandle = ZipOutputStream(
            BufferedOutputStream(
                FileOutputStream(allZippedLogs)
            )
        )
        // Only logs.zip uses compressionLevel; the per-file archives keep the default level.
        zippedHandle.setLevel(compressionLevel)
        zippedHandle.use {
            val logFiles = logsFolder.listFiles(zippedLogsFilter)?: return null
            for (file in logFiles) {
                zippedHandle.putNextEntry(ZipEntry(file.name))
                val bufferedInputStream = file.inputStream().buffered()
                bufferedInputStream.use {
                    it.copyTo(
                        zippedHandle
                    )
                }
                zippedHandle.closeEntry()
            }
        }

        return allZippedLogs
    }

    override fun getLogsFile(): File? {

        if (logsFolder.isFile) {
            logInternalError(IllegalArgumentException("folder argument cant be a file"))
            return null
        }

        // mkdir creates only the last folder, so a missing parent makes this fail and return null.
        if (!logsFolder.exists() && !logsFolder.mkdir()) {
            logInternalError(IllegalArgumentException("logs folder cannot be created"))
            return null
        }

        // Only a File object is made; nothing is written to disk here, and any exception from
        // naming, zipping or pruning is logged and gives null.
        val freshLog = try {
            File(
                logsFolder,
                logFileResolver.getNameForNewLogsFile() + ".txt"
            ).also {
                // Must be set before zipOldLogs and deleteOldLogsIfNeeded run, or they would treat
                // the new file as old.
                lastCreateLogsFile = it
                if (archiveOldLogs) zipOldLogs()
                deleteOldLogsIfNeeded()
            }
        } catch (e: Exception) {
            logInternalError(e)
            return null
        }
        return freshLog
    }

    /**
     * File.length gives 0 for a file that does not exist, so such a file adds nothing to the
     * total.
     */
    private fun Collection<File>.getFilesSize(): Long {
        var filesSize = 0L
        forEach { logFile ->
            filesSize += logFile.length()
        }
        return filesSize
    }
}
