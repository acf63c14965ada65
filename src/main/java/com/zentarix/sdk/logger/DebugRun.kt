/*
 * Holds logger settings with defaults such as a stack trace depth of 5, a 4000 character message
 * limit, no extra sinks and no file writing.
 */
package com.zentarix.sdk.logger

data class DebugRun(
    val defaultLogStackTraceOffset: Int = 0,

    val defaultLogStackTraceDepth: Int = 5,

    val maxMessageLength: Int = 4000,

    val logListeners: List<LogsSink> = emptyList(),

    val logFormatter: LogFormatter = LogFormatterImpl,

    val logFileWriterOption: LogFileWriterOptions? = null
) : LoggerOptions()
