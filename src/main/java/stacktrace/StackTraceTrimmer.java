/*
 * Contract for trimmers that take a stack trace and return a shortened array.
 */
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr);
}
