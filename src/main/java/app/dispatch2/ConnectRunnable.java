/*
 * Runs one delivery attempt for a request. It first runs a clock step through the guard, then
 * either queues a ConnectAttempt when no network is connected or sends at once. The finish
 * callback runs afterwards in every case.
 */
package app.dispatch2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class ConnectRunnable implements Runnable {
    public final int attempt;
    public final Runnable onFinish;
    public final s3.q_2 request;
    public final z3.o service;

    public ConnectRunnable(z3.o service, s3.q_2 request, int attempt, Runnable onFinish) {
        this.service = service;
        this.request = request;
        this.attempt = attempt;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        z3.o site = this.service;
        s3.q_2 transportContext = this.request;
        int attempt = this.attempt;
        Runnable runnable = this.onFinish;
        Objects.requireNonNull(site);
        try {
            b4.b_2 guard = site.f;
            a4.d clock = site.c;
            Objects.requireNonNull(clock);
            // The guard runs the clock-reading step (a kind 0 UiCallback, whose c calls a on the
            // clock) before the network check.
            guard.d(new UiCallback(clock, 0));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) site.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network info counts as offline, the same as one that reports it is not
            // connected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                site.f.d(new ConnectAttempt(site, transportContext, attempt));
            } else {
                site.a(transportContext, attempt);
            }
        } catch (b4.a_2 exception) {
            site.d.onAttempt(transportContext, attempt + 1);
        } finally {
            runnable.run();
        }
    }
}
