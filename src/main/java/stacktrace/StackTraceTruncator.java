/*
 * Cuts an over-long stack trace down to a fixed 1024 frames.
 */
package stacktrace;

public final class StackTraceTruncator implements StackTraceTrimmer {
    public final int maxFrames = 1024;

    // Keeps the first and last halves of an oversized trace.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.maxFrames;
        if (length <= i) {
            return stackTraceElementArr;
        }
        // With 1024 kept, both halves are 512: a 3000-frame trace keeps frames 0 to 511 and 2488
        // to 2999, dropping the middle; an odd limit would give the head the extra frame.
        int i2 = i / 2;
        int i3 = i - i2;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i3);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, stackTraceElementArr2, i3, i2);
        return stackTraceElementArr2;
    }
}
