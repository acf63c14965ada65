/*
 * Builds a new ConnectionDeps on every get call, pulling each of its four parts from a separate
 * provider.
 */
package app.dispatch2;

import java.util.concurrent.Executor;

public final class ConnectionDepsFactory implements id.a_2 {
    public final id.a_2<ConnectionListener> cacheProvider;
    public final id.a_2<a4.d> clockProvider;
    public final id.a_2<Executor> executorProvider;
    public final id.a_2<b4.b_2> connectionProvider;

    public ConnectionDepsFactory(id.a_2<Executor> executorProvider, id.a_2<a4.d> clockProvider, id.a_2<ConnectionListener> cacheProvider, id.a_2<b4.b_2> connectionProvider) {
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, so whether instances are shared depends on those
        // providers. The argument order matches the ConnectionDeps constructor: executor, clock,
        // listener, connection.
        return new ConnectionDeps(this.executorProvider.get(), this.clockProvider.get(), this.cacheProvider.get(), this.connectionProvider.get());
    }
}
