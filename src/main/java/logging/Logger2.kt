/*
 * Passes messages at or above the mutable threshold to the subclass's write; at INFO, DEBUG is
 * dropped.
 */
package logging

abstract class Logger2(var level: LogLevel) {
    fun log(logLevel: LogLevel, msg: String) {
        if (level <= logLevel) {
            write(logLevel, msg)
        }
    }
    fun debug(msg: String) = log(LogLevel.DEBUG, msg)
    fun isEnabled(logLevel: LogLevel) = (level <= logLevel)

    abstract fun write(logLevel: LogLevel, msg: String)
}
