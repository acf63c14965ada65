/*
 * Builds the entry text as the stack frames, one per line, then a MESSAGE line and the message; an
 * empty stack leaves only the last two parts.
 */
package com.zentarix.sdk.logger

object LogFormatterImpl : LogFormatter {

    override fun format(message: String, stack: Array<StackTraceElement>) = buildString {
        append("MESSAGE\n")
        append(message)
        append("\n")
        if (stack.isNotEmpty()) {
            insert(
                0,
                buildString {
                    stack.joinTo(this, separator = "\n")
                    append("\n")
                }
            )
        }
    }
}
