/*
 * A CompletionListener that also exposes a finish method with no arguments.
 */
package callback;

public interface Finishable extends CompletionListener {
    void finish();
}
