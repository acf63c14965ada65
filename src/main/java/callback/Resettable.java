/*
 * Declares one method, reset, which takes no arguments and returns nothing.
 */
package callback;

public interface Resettable {
    void reset();
}
