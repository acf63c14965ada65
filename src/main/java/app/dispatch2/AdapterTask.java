package app.dispatch2;

import a4.u_2;

import android.database.Cursor;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.viewbinding.FragmentUserAgreementBinding;
import app.viewbinding.PdfBinding;

import k7.j0_2;

import util.ViewUtils;

/**
 * Serves several callback interfaces at once. Each method casts target to the type it expects, so
 * a wrong target type fails with ClassCastException only when that callback runs.
 */
public final class AdapterTask implements b4.b_2.a_2, u_2.a_2, p6.j_2.b_2, d8.a_2.a_3, k5.a_2, k3.c_2, uc.b_2 {
    public final int kind;
    public final Object target;

    public AdapterTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final p6.c_2 a(p6.c_2 size) {
        RectF rectF = (RectF) this.target;
        RectF emptyBounds = y6.p_2.a;
        return p6.h_2.b(rectF, size);
    }

    @Override
    public final void e(d8.b_2 provider) {
        g7.a_2 proxy = (g7.a_2) this.target;
        proxy.getClass();
        t4.b_2.y_3.o("AnalyticsConnector now available.");
        c7.a_2 connector = (c7.a_2) provider.get();
        l8.c_2 connectorWrapper = new l8.c_2(connector);
        g7.b_2 listener = new g7.b_2();
        // Registration is tried under origin "clx" first and then "crash". If both return null,
        // nothing is wired up and the method returns early.
        c7.a_2.a_3 handle = connector.a("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle == null) {
            t4.b_2.y_3.J("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        t4.b_2.y_3.o("Registered Firebase Analytics listener.");
        i7.d receiver = new i7.d();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        i7.c_2 eventLogger = new i7.c_2(connectorWrapper);
        // Replaying proxy.c into receiver and publishing receiver and eventLogger happen under
        // proxy's lock, so the iteration and the field swap are seen as one step by code that also
        // locks proxy.
        synchronized (proxy) {
            Iterator it = proxy.c.iterator();
            while (it.hasNext()) {
                receiver.e((j7.a_2) it.next());
            }
            listener.b = receiver;
            listener.a = eventLogger;
            proxy.b = receiver;
            proxy.a = eventLogger;
        }
    }

    @Override
    public final void g() {
        // Kind 5 expects a FragmentUserAgreementBinding. Every other kind expects a PdfBinding.
        switch (this.kind) {
            case 5:
                ProgressBar progressBar = ((FragmentUserAgreementBinding) this.target).progressBar;
                p6.e_2.O(progressBar, "progressBar");
                ViewUtils.setVisible(progressBar, false);
                return;
            default:
                ProgressBar progressBar2 = ((PdfBinding) this.target).progressBar;
                p6.e_2.O(progressBar2, "progressBar");
                ViewUtils.setVisible(progressBar2, false);
                return;
        }
    }

    @Override
    public final Object i(k5.i_2 task) {
        k5.j_2 source = (k5.j_2) this.target;
        ExecutorService executor = j0_2.a;
        // On success the result goes to source. Otherwise the exception goes there, and
        // requireNonNull turns a failed task with no exception into a NullPointerException.
        if (task.n()) {
            source.d(task.j());
        } else {
            Exception exception = task.i();
            Objects.requireNonNull(exception);
            source.c(exception);
        }
        return null;
    }

    @Override
    public final Object apply(Object row) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) row;
        p3.b_2 encoding = u_2.u;
        // Reads from the cursor's current position onward and groups columns 1 and 2 under the id
        // in column 0, filling the map in place. For example, rows (7,a,b), (7,c,d), (9,a,b) leave
        // id 7 with two pairs and id 9 with one.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new u_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Object c() {
        ((z3.o) this.target).i.g();
        return null;
    }
}
