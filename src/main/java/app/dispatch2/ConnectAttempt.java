/*
 * Couples a connection request with a port. b takes a resolved InetAddress, starts a socket
 * connect and returns a future that the connect callback wrapper receives. c records one further
 * attempt for the request with the listener.
 */
package app.dispatch2;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Objects;

public final class ConnectAttempt implements b4.b_2.a_2, d9.g_2 {
    public final Object request;
    public final Object first;
    public final int second;

    public ConnectAttempt(z3.o first, s3.q_2 request, int second) {
        this.first = first;
        this.request = request;
        this.second = second;
    }

    @Override
    public final d9.c_2 b(Object result) {
        e9.r_2 middleware = (e9.r_2) this.first;
        int port = this.second;
        e9.i_2.e_2 data = (e9.i_2.a_2) this.request;
        InetAddress inetAddress = (InetAddress) result;
        Objects.requireNonNull(middleware);
        d9.f_2 future = new d9.f_2();
        // The label is the address's string form, a colon, then the port number.
        String format = String.format(Locale.ENGLISH, "%s:%s", inetAddress, Integer.valueOf(port));
        data.b.e("attempting connection to " + format);
        middleware.d_3.c.c(new InetSocketAddress(inetAddress, port), new CrashlyticsTask(future));
        return future;
    }

    @Override
    public final Object c() {
        ((z3.o) this.first).d.onAttempt((s3.q_2) this.request, this.second + 1);
        return null;
    }
}
