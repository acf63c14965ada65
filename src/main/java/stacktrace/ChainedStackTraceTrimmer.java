/*
 * Shortens stack traces longer than 1024 frames by running a list of trimmers and, if none gets
 * the trace to 1024 or fewer, cutting it with a StackTraceTruncator. Traces of 1024 frames or
 * fewer are returned as they are.
 */
package stacktrace;

public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {
    public final StackTraceTruncator fallbackTrimmer = new StackTraceTruncator();
    public final StackTraceTrimmer[] trimmers;

    public ChainedStackTraceTrimmer(StackTraceTrimmer... stackTraceTrimmerArr) {
        this.trimmers = stackTraceTrimmerArr;
    }

    // Tries each trimmer on the original trace until one fits, then truncates as a last resort.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceTrimmer[] stackTraceTrimmerArr = this.trimmers;
        int length = stackTraceTrimmerArr.length;
        int i = 0;
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        while (i < length) {
            StackTraceTrimmer stackTraceTrimmer = stackTraceTrimmerArr[i];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            // Results don't compound: with 1500 frames, a first trimmer returning 1200 is
            // discarded and a second returning 900 ends the loop.
            stackTraceElementArr2 = stackTraceTrimmer.trim(stackTraceElementArr);
            i++;
        }
        // If every trimmer leaves over 1024 frames, the last trimmer's output, or the original
        // when the list is empty, is truncated.
        return stackTraceElementArr2.length > 1024 ? this.fallbackTrimmer.trim(stackTraceElementArr2) : stackTraceElementArr2;
    }
}
