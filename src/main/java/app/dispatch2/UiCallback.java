/*
 * One callback object that implements many single-method interfaces. Each method casts target to
 * the type it needs, so an instance only works for the methods that match what it was built
 * around. Only i reads kind: kind 3 forwards a task's outcome to a completion source, and any
 * other kind turns a messaging registration Bundle into a string or an IOException.
 * ConnectRunnable builds kind 0 around a clock.
 */
package app.dispatch2;

import a4.u_2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.cyrafen.krona.ui.dialogs.FacilityDialog;
import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment;

import app.ui.main.MainViewModel;
import app.ui.main.UpdateMainContinuation;

import ui.base.BaseViewModel;

import j8.h0_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class UiCallback implements b4.b_2.a_2, u_2.c_2, i7.a_2, k5.a_2, k5.d, d9.f_2.a_2, SwipeRefreshLayout.h_2, com.google.android.material.tabs.c_2.b_2 {
    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void E(Bundle bundle) {
        ((g7.a_2) this.target).a.E(bundle);
    }

    /**
     * Drops the state argument and passes only the exception and result on to the d9.d callback in
     * target.
     */
    @Override
    public final void a(Exception exception, Object result, d9.f_2.b_2 state) {
        d9.d callback = (d9.d) this.target;
        int ignored = d9.f_2.y;
        callback.a(exception, result);
    }

    /**
     * Asks the dialog's parent view model to run UpdateMainContinuation through
     * BaseViewModel.launch. requireNonNull throws if that view model is null.
     */
    @Override
    public final void b() {
        FacilityDialog facilityDialog = (FacilityDialog) this.target;
        ce.l_2<Object>[] delegates = FacilityDialog.delegates;
        p6.e_2.P(facilityDialog, "this$0");
        MainViewModel mainViewModel = facilityDialog.getParentViewModel();
        Objects.requireNonNull(mainViewModel);
        BaseViewModel.launch(mainViewModel, mainViewModel, null, 0, new UpdateMainContinuation(mainViewModel, null), 3, null);
    }

    /**
     * Used by ConnectRunnable's guard step: returns whatever a returns on the clock held in
     * target.
     */
    @Override
    public final Object c() {
        return ((a4.d) this.target).a();
    }

    /**
     * The tab title comes from the fragment's title list at the same position. A position past the
     * end of the list throws IndexOutOfBoundsException.
     */
    @Override
    public final void d(TabLayout.f_2 tab, int position) {
        StopControlFragment stopControlFragment = (StopControlFragment) this.target;
        ce.l_2<Object>[] delegates = StopControlFragment.delegates;
        p6.e_2.P(stopControlFragment, "this$0");
        tab.b((CharSequence) ((List) stopControlFragment.tabTitles.getValue()).get(position));
    }

    /**
     * Passes the intent held in target to h0_2.b and ignores the task.
     */
    @Override
    public final void h(k5.i_2 task) {
        h0_2.b((Intent) this.target);
    }

    @Override
    public final Object i(k5.i_2 task) {
        try {
            IOException rethrow;
            switch (this.kind) {
                case 3:
                    k5.j_2 source = (k5.j_2) this.target;
                    ExecutorService executor = k7.j0_2.a;
                    // A successful task hands its result to the source. Otherwise its exception is
                    // forwarded, and that exception must be non-null.
                    if (task.n()) {
                        source.d(task.j());
                    } else {
                        Exception exception = task.i();
                        Objects.requireNonNull(exception);
                        source.c(exception);
                    }
                    return null;
                default:
                    Objects.requireNonNull((j8.o) this.target);
                    // A failure that k raises as IOException leaves through the catch below
                    // unchanged.
                    Bundle bundle = (Bundle) task.k(IOException.class);
                    if (bundle != null) {
                        // Lookup order is registration_id, then unregistered, and the first
                        // non-null value becomes the result.
                        String registrationId = bundle.getString("registration_id");
                        if (registrationId != null) {
                            return registrationId;
                        }
                        String unregistered = bundle.getString("unregistered");
                        if (unregistered != null) {
                            return unregistered;
                        }
                        String error = bundle.getString("error");
                        // With neither key present, the error "RST" becomes INSTANCE_ID_RESET. A
                        // missing error is logged with the whole bundle and becomes
                        // SERVICE_NOT_AVAILABLE. Any other error text is used as the message.
                        if ("RST".equals(error)) {
                            rethrow = new IOException("INSTANCE_ID_RESET");
                        } else if (error == null) {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            rethrow = new IOException("SERVICE_NOT_AVAILABLE");
                        } else {
                            rethrow = new IOException(error);
                        }
                    } else {
                        // A null bundle is also treated as SERVICE_NOT_AVAILABLE.
                        rethrow = new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    throw rethrow;
            }
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions built above, leaves through sneakyThrow,
            // so i need not declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
