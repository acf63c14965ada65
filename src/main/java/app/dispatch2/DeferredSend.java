/*
 * Holds four values for one of two deferred operations, chosen by which constructor built it. The
 * string constructor serves e, which hands all four values to the object from the provider. The
 * service constructor serves c, which updates the service's store.
 */
package app.dispatch2;

import m7.c0_2;

public final class DeferredSend implements b4.b_2.a_2, d8.a_2.a_3 {
    public final Object target;
    public final Object first;
    public final long second;
    public final Object third;

    public DeferredSend(String target, String first, long second, c0_2 third) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor stores the service in target, the iterable in first and the context in
     * third, matching the casts in c.
     */
    public DeferredSend(z3.o target, Iterable first, s3.q_2 third, long second) {
        this.target = target;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Passes the iterable to Z first, then calls u with the context and second plus the result of
     * g.a(). For example, second 5000 with g.a() returning 1000 passes 6000.
     */
    @Override
    public final Object c() {
        ((z3.o) this.target).c.Z((Iterable) this.first);
        ((z3.o) this.target).c.u((s3.q_2) this.third, this.second + ((z3.o) this.target).g.a());
        return null;
    }

    /**
     * Works only on an instance from the string constructor; on the other kind of instance the
     * string casts fail.
     */
    @Override
    public final void e(d8.b_2 provider) {
        ((h7.a_2) provider.get()).a((String) this.target, (String) this.first, this.second, (c0_2) this.third);
    }
}
