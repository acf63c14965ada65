/*
 * Prints each entry to the console as a timestamp and tag line above the formatted stack and
 * message; priority 6 goes to standard error and every other priority to standard output.
 */
package com.zentarix.sdk.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DesktopLogsSink(
    private val logFormatter: LogFormatter
) : LogsSink {
    private val dateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.getDefault())

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        val msg = "${dateFormatter.format(Date())}   ${tag ?: ""}\n${logFormatter.format(message, callStack)}"
        // 6 is the error priority
        if (priority == 6) {
            System.err.println(msg)
        } else {
            println(msg)
        }
    }
}
