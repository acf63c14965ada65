/*
 * Immutable bundle of the executor, clock, attempt listener and connection guard that connection
 * work needs, each set once by the constructor.
 */
package app.dispatch2;

import java.util.concurrent.Executor;

public final class ConnectionDeps {
    public final a4.d clock;
    public final ConnectionListener cache;
    public final b4.b_2 connection;
    public final Executor executor;

    public ConnectionDeps(Executor executor, a4.d clock, ConnectionListener cache, b4.b_2 connection) {
        this.executor = executor;
        this.clock = clock;
        this.cache = cache;
        this.connection = connection;
    }
}
