/*
 * Appends log entries to a file that the logs folder manager supplies, doing the file work on an
 * executor that is single-threaded by default. Construction queues the file opening. If no writer
 * exists when an entry arrives, the opening is retried on the caller's thread first. Each entry is
 * then formatted and appended in its own executor task, so with the default executor writes keep
 * their submission order, and flush and shutDown run behind any pending writes.
 */
package com.zentarix.sdk.logger

import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class LogFileWriter(
    private val minLogLevelToPrint: Int,
    val logFilesManager: LogsFolderManager,
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
) : LogsSink {

    /**
     * Volatile so the caller's thread sees a writer that the executor thread opened.
     */
    @Volatile
    private var fileWriter: FileWriter? = null

    private val logMessageDateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.getDefault())

    private val logFormatter: LogFormatter = LogFormatterImpl

    /**
     * Every write task reuses this builder, so write tasks must run one at a time.
     */
    private val stringBuilder = StringBuilder()

    private var lastInitFuture: Future<*>? = executor.submit(initLogFile())

    /**
     * The close is queued behind pending writes before the executor stops taking new work.
     */
    fun shutDown() {
        executor.execute {
            try {
                fileWriter?.close()
            } catch (err: Exception) {
                logInternalError(err)
            }
        }
        executor.shutdown()
    }

    override fun sink(
        priority: Int,
        tag: String?,
        message: String,
        callStack: Array<StackTraceElement>
    ) {
        // Cancels any pending open and runs a fresh one here, so the check below sees its result;
        // the synchronized null check keeps the file from being opened twice.
        if (fileWriter == null) {
            lastInitFuture?.cancel(true)
            val task = initLogFile()
            task.run()
            lastInitFuture = task
        }
        if (fileWriter == null) {
            return
        }
        // Drops entries below the minimum level; for example, a minimum of 4 drops priorities 2
        // and 3.
        if (minLogLevelToPrint > priority) {
            return
        }
        executor.execute {
            stringBuilder.clear()
            try {
                stringBuilder
                    .append(logMessageDateFormatter.format(Date()))
                    .append("   ")
                    .append(asPriorityString(priority))
                    .append("   ")
                    .append("${tag ?: ""}\n")
                    .append(logFormatter.format(message, callStack))
                fileWriter?.append(stringBuilder.toString())
            } catch (err: Exception) {
                logInternalError(err)
            }
        }
    }

    private fun asPriorityString(priority: Int): String {
        return when (priority) {
            2 -> "V"
            3 -> "D"
            4 -> "I"
            5 -> "W"
            6 -> "E"
            7 -> "A"
            8 -> "C"
            else -> "WTF"
        }
    }

    /**
     * An interrupt caused by cancel is ignored; other errors are reported.
     */
    private fun initLogFile(): FutureTask<Void> {
        return FutureTask<Void>(Runnable {
            try {
                synchronized(this@LogFileWriter) {
                    if (fileWriter == null) {
                        logFilesManager.getLogsFile()?.let { logsFile ->
                            fileWriter = FileWriter(logsFile, true)
                        }
                    }
                }
            } catch (err: InterruptedException) {
            } catch (err: Exception) {
                logInternalError(err)
            }
        }, null)
    }

    fun flush() {
        executor.execute {
            try {
                fileWriter?.flush()
            } catch (err: Exception) {
                logInternalError(err)
            }
        }
    }
}
