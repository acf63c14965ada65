/*
 * Receives per-request reports of connection attempts and their outcomes.
 */
package app.dispatch2;

public interface ConnectionListener {
    void onAttempt(s3.q_2 transportContext, int attempt);

    void onResult(s3.q_2 transportContext, int attempt, boolean flag);
}
