/*
 * Builds a new z3.o from nine dependencies on each get call. Seven of them come from the providers
 * passed in. The retry and fallback policies are fixed instances assigned in the constructor
 * rather than taken as parameters.
 */
package app.dispatch2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements id.a_2 {
    public final id.a_2<c4.a_2> fallbackPolicyProvider;
    public final id.a_2<a4.d> clockProvider;
    public final id.a_2<a4.c_2> configProvider;
    public final id.a_2<ConnectionListener> cacheProvider;
    public final id.a_2<Context> contextProvider;
    public final id.a_2<Executor> executorProvider;
    public final id.a_2<b4.b_2> connectionProvider;
    public final id.a_2<c4.a_2> retryPolicyProvider;
    public final id.a_2<t3.e_2> settingsProvider;

    public ServiceFactory(id.a_2 contextProvider, id.a_2 settingsProvider, id.a_2 clockProvider, id.a_2 cacheProvider, id.a_2 executorProvider, id.a_2 connectionProvider, id.a_2 configProvider) {
        // These two policy instances are stored directly in provider fields, so they act as
        // providers, and their get supplies the policy values.
        c4.b_2 retryPolicy = c4.b_2.a_2.a;
        c4.c_2 fallbackPolicy = c4.c_2.a_2.a;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.connectionProvider = connectionProvider;
        this.retryPolicyProvider = retryPolicy;
        this.fallbackPolicyProvider = fallbackPolicy;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The argument order must stay: context, settings, clock, listener, executor, connection,
        // retry, fallback, config.
        return new z3.o(this.contextProvider.get(), this.settingsProvider.get(), this.clockProvider.get(), this.cacheProvider.get(), this.executorProvider.get(), this.connectionProvider.get(), this.retryPolicyProvider.get(), this.fallbackPolicyProvider.get(), this.configProvider.get());
    }
}
