package app.dispatch2;

import a4.b0;
import a4.u_2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment;
import com.cyrafen.krona.ui.views.DateTimeButton;

import j8.f0_2;
import j8.i0_2;
import j8.j0_2;

import java.io.File;
import java.net.InetAddress;
import java.util.Objects;

import k7.h0_2;
import k7.y_2;

import app.viewbinding.ProgressBinding;

import util.ViewUtils;

public final class CrashlyticsTask implements b4.b_2.a_2, u_2.c_2, u_2.a_2, k5.a_2, k5.f_2, k5.d, d9.g_2, c9.b_2, k3.c_2, DateTimeButton.DateChangeListener, tg.p_2.b_2 {
    public final Object target;

    public CrashlyticsTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        u_2 store = (u_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) input;
        p3.b_2 encoding = u_2.u;
        Objects.requireNonNull(store);
        // Clears log_event_dropped before stamping last_metrics_upload_ms. The timestamp from
        // store.q.a() is concatenated into the SQL as a number.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.q.a()).execute();
        return null;
    }

    @Override
    public final d9.c_2 b(Object input) {
        Objects.requireNonNull((q3.b_2) this.target);
        InetAddress[] addresses = (InetAddress[]) input;
        b9.j_2 server = b9.j_2.f;
        // Only the first resolved address is used. An empty array throws
        // ArrayIndexOutOfBoundsException.
        InetAddress address = addresses[0];
        return new d9.f_2<>(address);
    }

    @Override
    public final Object c() {
        // Every context returned by clock.L() is reported with attempt 1.
        for (s3.q_2 transportContext : ((ConnectionDeps) this.target).clock.L()) {
            ((ConnectionDeps) this.target).cache.onAttempt(transportContext, 1);
        }
        return null;
    }

    @Override
    public final void d(Object input) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        f0_2 subscriber = (f0_2) input;
        // Calls g(0L) only when messaging.g.b() is true, h.a() is non-null, and the g flag read
        // under subscriber's lock is false.
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean running;
            synchronized (subscriber) {
                running = subscriber.g;
            }
            if (!running) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public final void g() {
        ProgressBar progressBar = ((ProgressBinding) this.target).progressBar;
        p6.e_2.O(progressBar, "progressBar");
        ViewUtils.setVisible(progressBar, false);
    }

    @Override
    public final void h(k5.i_2 task) {
        j0_2.a_2 request = (j0_2.a_2) this.target;
        int count = i0_2.c;
        request.a();
    }

    @Override
    public final Object i(k5.i_2 task) {
        Objects.requireNonNull((h0_2) this.target);
        // Returns TRUE on success even if the report file could not be deleted; the failed delete
        // is only logged. A failed task is logged and returns FALSE.
        if (task.n()) {
            y_2 report = (y_2) task.j();
            t4.b_2.y_3.o("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File file = report.b();
            if (file.delete()) {
                t4.b_2.y_3.o("Deleted report file: " + file.getPath());
            } else {
                t4.b_2.y_3.J("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
        return Boolean.FALSE;
    }

    @Override
    public final void onDateChanged() {
        PlayerFragment playerFragment = (PlayerFragment) this.target;
        ce.l_2<Object>[] delegates = PlayerFragment.delegates;
        p6.e_2.P(playerFragment, "this$0");
        playerFragment.applyHighlightPeriod();
    }

    @Override
    public final void a(Exception exception, b9.l_2 socket) {
        ((d9.f_2) this.target).k(exception, socket);
    }

    public final Object e() {
        return ((b0) this.target).getWritableDatabase();
    }
}
