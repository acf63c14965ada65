/*
 * Callback given an Exception when work completes. The nested implementation ignores every call.
 */
package callback;

public interface CompletionListener {
    void onCompleted(Exception p0);

    final class NoOpCompletionListener implements CompletionListener {
        @Override
        public final void onCompleted(Exception p0) {
        }
    }
}
