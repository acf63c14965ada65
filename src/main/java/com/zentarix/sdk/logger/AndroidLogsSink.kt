/*
 * Sends each entry to Android logging through Timber's debug tree after the formatter merges the
 * call stack into the message text, so the throwable argument is always null.
 */
package com.zentarix.sdk.logger

import timber.log.Timber

internal class AndroidLogsSink(
    private val logFormatter: LogFormatter
) : LogsSink {
    companion object {
        // Makes log() public so the sink can call it directly.
        private val debugTree = object : Timber.DebugTree() {
            public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                super.log(priority, tag, message, t)
            }
        }
    }
    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        // The tree sits in the companion object, so every instance of this sink shares it.
        debugTree.log(
            priority,
            tag,
            logFormatter.format(message, callStack),
            null
        )
    }
}
