package com.zentarix.sdk.logger

import android.util.Log
import kotlin.math.max
import timber.log.Timber

//delimiters used to encode offset and depth into the message and to parse them back
private const val argsDelimiter = "#"
/**
 * Offset and depth are integers, so they never contain either delimiter. The message itself may
 * contain '*', because log splits at the first one.
 */
private const val messageDelimiter = "*"

/**
 * [TreeImpl] gets the stack trace offset and depth as log arguments. [formatMessage] encodes them
 * inside the message as "{offset}#{depth}*{message}", [log] parses them back, drops the frames of Timber
 * and of the logger itself from the call stack, applies offset and depth and passes the message with
 * the resulting call stack to every [LogsSink], including the platform one.
 */
internal class TreeImpl(
    private val offsetPositionIntArgs: Int,
    private val depthPositionIntArgs: Int,
    private val currentPlatforms: SupportedPlatforms,
    private val cutLogMessageToLength: Int,
    sinks: List<LogsSink>,
    formatter: LogFormatter
) : Timber.Tree() {

    companion object {
        /**
         * Removes the package prefix and any '$' suffix, e.g. "com.example.Foo$bar$1" becomes
         * "Foo".
         */
        private val tagRegexp = Regex("(\\S+\\.)|(\\$\\S+)")
    }

    /**
     * The platform sink is last, so it receives every line after the given sinks.
     */
    private val sinks = sinks + createPlatformSink(formatter)

    /**
     * Timber calls this only when args are passed, and log relies on it. "hello" with offset 2 and
     * depth 5 becomes "2#5*hello".
     */
    override fun formatMessage(message: String, args: Array<out Any?>): String =
        StringBuilder(message.length + 4)
            .append(args[offsetPositionIntArgs])
            .append(argsDelimiter)
            .append(args[depthPositionIntArgs])
            .append(messageDelimiter)
            .append(message)
            .toString()

    private val timberLoggerFileName = "TimberLogger.kt"

    private val loggerInterfaceFileName = "Logger.kt"

    private fun createPlatformSink(logFormatter: LogFormatter): LogsSink {
        return when (currentPlatforms) {
            SupportedPlatforms.ROBOELECTRIC -> DesktopLogsSink(logFormatter)
            else -> AndroidLogsSink(logFormatter)
        }
    }

    //region private funcs
    private fun logInternal(
        priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>
    ) {
        sinks.forEach { sink ->
            sink.sink(
                priority,
                tag,
                message,
                callStack
            )
        }
    }

    //endregion

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        var tagName = tag
        val messageString = message
        //the string is packaged like: "{offset}#{depth}*{message}"
        val indexOfDelimiter = messageString.indexOf('*')
        val argsPart = messageString.substring(0, indexOfDelimiter)
        // "2#5" gives offset 2 and depth 5. Depth is used as the exclusive end index into the
        // trimmed stack, not as a frame count.
        val (startIndexOfCallStack, endIndexOfCallStack) = argsPart.split(argsDelimiter)
            .map { it.toInt() }
        if (startIndexOfCallStack < 0) {
            val offsetOutOfBoundsException = "offset can't be lower then zero, now it is $startIndexOfCallStack"
            logInternal(
                priority = Log.WARN,
                tag = tagName,
                message = offsetOutOfBoundsException,
                callStack = arrayOf()
            )
            return
        }
        if (endIndexOfCallStack < 0) {
            val depthOutOfBoundsException =
                "depth can't be lower then zero, now it is $endIndexOfCallStack"
            logInternal(
                priority = Log.WARN,
                tag = tagName,
                message = depthOutOfBoundsException,
                callStack = arrayOf()
            )
            return
        }
        val stringBuiltMessage =
            messageString.substring(indexOfDelimiter + 1, messageString.length)

        // Captured here, so the trace still holds the frames of this tree, Timber and the logger.
        val stackTrace = Throwable().stackTrace
        //drop the frames of Timber and of the logger itself
        val stackTraceWithoutTimberAndDownPlatformLogs =
            stackTrace.copyOfRange(
                fromIndex = max(stackTrace.indexOfLast {
                    it.fileName == timberLoggerFileName
                } + 1, stackTrace.indexOfLast {
                    it.fileName == loggerInterfaceFileName
                } + 1),
                toIndex = stackTrace.size
            )

        // Size 10 with depth 20 gives 10, keeping the last frame. A depth at or below the offset
        // gives an empty call stack.
        val deducedDepth =
            if (endIndexOfCallStack > stackTraceWithoutTimberAndDownPlatformLogs.size) {
                stackTraceWithoutTimberAndDownPlatformLogs.size
            } else {
                endIndexOfCallStack
            }

        // Critical lines keep the given tag. All others take the class name of the first remaining
        // frame and ignore the Timber tag.
        tagName = if (priority == TimberLogger.LOG_CRITICAL) {
            tag ?: "CRITICAL"
        } else {
            stackTraceWithoutTimberAndDownPlatformLogs.firstOrNull()?.let {
                tagRegexp.replace(it.className, "")
            } ?: ""
        }

        // The message is still delivered, uncut and without a call stack, after a warning.
        if (startIndexOfCallStack >= stackTraceWithoutTimberAndDownPlatformLogs.size) {
            val logLevelError = Log.WARN
            logInternal(
                priority = logLevelError,
                tag = tagName,
                message = "offset in bigger then stacktrace size",
                callStack = arrayOf()
            )
            logInternal(
                priority = priority,
                tag = tagName,
                message = stringBuiltMessage,
                callStack = arrayOf()
            )
            return
        }

        // The cut applies only on this path, after the offset check.
        val cutMessage = if (stringBuiltMessage.length > cutLogMessageToLength) {
            stringBuiltMessage.substring(0, cutLogMessageToLength)
        } else {
            stringBuiltMessage
        }

        stackTraceWithoutTimberAndDownPlatformLogs
            .sliceArray(startIndexOfCallStack until deducedDepth)
            .let { truncatedCallStack ->
                logInternal(
                    priority = priority,
                    tag = tagName,
                    message = cutMessage,
                    callStack = truncatedCallStack
                )
            }
    }

    /**
     * [getSinks] returns the sinks of this tree, including the platform one
     */
    fun getSinks() = sinks
}
