package com.zentarix.sdk.logger

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import com.zentarix.sdk.logger.abstraction.Logger
import java.io.File
import java.util.concurrent.Executors
import timber.log.Timber

//positions of offset and depth in the args passed to Timber
private const val depthArgsPosition = 1
/**
 * TreeImpl.formatMessage reads the args at these indexes, so every Timber call here passes the
 * offset first and the depth second.
 */
private const val offsetArgsPosition = 0

/**
 * Robolectric reports "robolectric" as Build.FINGERPRINT. Any other value is treated as a device.
 */
internal fun getCurrentPlatform(): SupportedPlatforms =
    if ("robolectric" == Build.FINGERPRINT) SupportedPlatforms.ROBOELECTRIC else SupportedPlatforms.ANDROID

/**
 * Reports through Log or stderr directly, not through Timber, so a failing sink cannot feed back
 * into itself.
 */
@SuppressLint("LogNotTimber")
internal fun logInternalError(e: Exception) {
    if (getCurrentPlatform() == SupportedPlatforms.ROBOELECTRIC) {
        e.printStackTrace()
    } else {
        Log.e("LogFileWriter", "error during writing to log file", e)
    }
}

/**
 * Default implementation of [Logger].
 * It uses [Timber] for logging.
 *
 */
object TimberLogger : Logger {

    /**
     * Above Log.ASSERT, so TreeImpl can recognise it as a separate priority. For this priority
     * TreeImpl keeps the caller's tag.
     */
    const val LOG_CRITICAL = 8
    private var lastSetOptions: LoggerOptions? = null

    /**
     * Method [init] erases previous planted Trees (ie outdated Sinks)
     * and builds and plant new one (with new and updated Sinks).
     *
     * Method is thread protected.
     */
    @Synchronized
    fun init(initOptions: LoggerOptions) {
        // This is stored before the early returns, so default offset and depth follow the latest
        // options. Under DryRun both fall back to 0.
        lastSetOptions = initOptions
        //stop all log workers
        Timber.forest().forEach { tree ->
            if (tree is TreeImpl) {
                tree.getSinks()?.forEach { sink ->
                    if (sink is LogFileWriter) {
                        sink.shutDown()
                    }
                }
            }
        }
        // Runs after the writers are shut down, so no tree is left that feeds a stopped writer.
        Timber.uprootAll()

        // No tree is planted for DryRun, or for options that are neither DryRun nor DebugRun, so
        // every log call is dropped.
        if (initOptions is DryRun) return

        if (initOptions is DebugRun) {
            val logToFile = initOptions.logFileWriterOption
            val logFileWriter = logToFile?.let { file ->
                LogFileWriter(
                    minLogLevelToPrint = file.minLogLevelToWrite,
                    logFilesManager = LogsFolderManagerImpl(
                        logsFolder = file.logsFolder,
                        maxLogFilesMaxCount = file.logFilesMaxCount,
                        maxLogsSizeInBytes = file.maxLogsSizeBytes,
                        archiveOldLogs = file.archiveOldLogs
                    ),
                    executor = Executors.newSingleThreadExecutor()
                )
            }
            // Copied so that adding the file writer leaves the caller's listener list unchanged.
            val treeSinks = ArrayList<LogsSink>(initOptions.logListeners)
            logFileWriter?.let { treeSinks.add(it) }
            Timber.plant(
                TreeImpl(
                    offsetArgsPosition,
                    depthArgsPosition,
                    getCurrentPlatform(),
                    initOptions.maxMessageLength,
                    treeSinks,
                    initOptions.logFormatter
                )
            )
        }
    }

    override fun verbose(logMessage: Any?) {
        super.verbose(logMessage)
    }

    override fun debug(logMessage: Any?) {
        super.debug(logMessage)
    }

    override fun info(logMessage: Any?) {
        super.info(logMessage)
    }

    override fun warn(logMessage: Any?) {
        super.warn(logMessage)
    }

    override fun error(logMessage: Any?) {
        super.error(logMessage)
    }

    override fun assert(logMessage: Any?) {
        super.assert(logMessage)
    }

    override fun critical(tag: String, logMessage: Any?) {
        super.critical(tag, logMessage)
    }

    /**
     * Method [verbose] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun verbose(logMessage: Any?, offset: Int?, depth: Int?) {
        // A null message is dropped without any output.
        logMessage?.let {
            Timber.v(
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    /**
     * Method [debug] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun debug(logMessage: Any?, offset: Int?, depth: Int?) {
        logMessage?.let {
            Timber.d(
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    /**
     * Method [info] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun info(logMessage: Any?, offset: Int?, depth: Int?) {
        logMessage?.let {
            Timber.i(
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    /**
     * Method [warn] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun warn(logMessage: Any?, offset: Int?, depth: Int?) {
        logMessage?.let {
            Timber.w(
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    /**
     * Method [error] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun error(logMessage: Any?, offset: Int?, depth: Int?) {
        logMessage?.let {
            Timber.e(
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    /**
     * Method [assert] is a method for log message with specified [offset] and [depth] of stack trace.
     * Considering that stack trace can contain invisible platform wrappers, it is possible to do an offset
     * and change depth of stack trace.
     * Refer to [TreeImpl] for more info
     */
    override fun assert(logMessage: Any?, offset: Int?, depth: Int?) {
        logMessage?.let {
            Timber.log(
                Log.ASSERT,
                it.toString(),
                getOffset(offset),
                getLogDepth(depth)
            )
        }
    }

    override fun critical(tag: String, logMessage: Any?, offset: Int?, depth: Int?) {
        // Timber.tag applies to the next log call on this thread. The tag is also passed as a
        // third arg, which formatMessage does not read.
        val taggedTree = Timber.tag(tag)
        logMessage?.let {
            taggedTree.log(
                LOG_CRITICAL,
                it.toString(),
                getOffset(offset),
                getLogDepth(depth),
                tag
            )
        }
    }

    /**
     * [getArchivedLogs] compress all log files that maintain by [LogFileWriter] and archive all of them into
     * one zip file name logs.zip and returns link to it
     */
    fun getArchivedLogs(folder: File): File? = Timber
        .forest()
        .filterIsInstance<TreeImpl>()
        .map { it.getSinks() }
        .flatten()
        .filterIsInstance<LogFileWriter>()
        .let {
            // Only the first LogFileWriter is archived. It is flushed first so that buffered lines
            // reach the files before they are zipped.
            val zippingLogWriter = it.firstOrNull()
            zippingLogWriter?.flush()
            zippingLogWriter?.logFilesManager?.getArchivedLogs(folder)
        }

    /**
     * [flush] flushes every [LogFileWriter] of the planted trees
     */
    fun flush() {
        Timber.forest()
            .forEach {
                if (it is TreeImpl) {
                    it.getSinks()?.forEach {
                        if (it is LogFileWriter) {
                            it.flush()
                        }
                    }
                }
            }
    }

    /**
     * The explicit override wins, then the DebugRun default, then 0.
     */
    private fun getOffset(offsetOverride: Int?): Int {
        return offsetOverride
            ?: (lastSetOptions as? DebugRun)?.defaultLogStackTraceOffset
            ?: 0
    }

    private fun getLogDepth(depthOverride: Int?): Int {
        return depthOverride
            ?: (lastSetOptions as? DebugRun)?.defaultLogStackTraceDepth
            ?: 0
    }
}
