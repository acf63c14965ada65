/*
 * Callback handed an exception together with the Connection it concerns.
 */
package callback;

import transport.Connection;

public interface ErrorListener {
    void handleError(Exception p0, Connection p1);
}
