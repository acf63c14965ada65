/*
 * Severity levels in declaration order, DEBUG lowest and NONE highest.
 */
package logging

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
