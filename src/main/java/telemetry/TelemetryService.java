package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import feature.Feature;

import internal.ConnectionCallbacks;
import internal.OnConnectionFailedListener;

import client.BaseClient;
import client.ClientSettings;
import client.TelemetryOptions;

import signin.TelemetryFeatures;

/**
 * A service for communicating with {@link ITelemetryService}.
 */
public final class TelemetryService extends BaseClient<ITelemetryService> {

    /**
     * buildExtraBundle reads this field, and requireNonNull throws if it is still null at that
     * point.
     */
    public final TelemetryOptions options;

    // Uses the local interface when the binder is in-process, otherwise wraps the binder in a proxy.
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ITelemetryService service;
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            // This string must match getServiceDescriptor(). If the two differ, the in-process
            // lookup never matches and a proxy is always used.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            service = localInterface instanceof ITelemetryService
                    ? (ITelemetryService) localInterface
                    : new ITelemetryService(iBinder);
        }
        return service;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the descriptor queried in createServiceInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * Extras for the service request; carries the API name when one is set.
     */
    @Override
    public final Bundle buildExtraBundle() {
        TelemetryOptions telemetryOptions = this.options;
        Objects.requireNonNull(telemetryOptions);
        Bundle bundle = new Bundle();
        // The "api" key is present only when apiName is set, so a receiver must treat its absence
        // as no name.
        if (telemetryOptions.apiName != null) {
            bundle.putString("api", telemetryOptions.apiName);
        }

        return bundle;
    }

    @Override
    public final boolean isTelemetryEnabled() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    /**
     * Constructor.
     *
     * @param context        The context to use for the service
     * @param looper         The looper to use when invoking callbacks.
     * @param clientSettings The base client settings.
     * @param callbacks      The callbacks to handle connection complete and error events.
     * @param listener       {@link OnConnectionFailedListener}
     */
    public TelemetryService(Context context, Looper looper, ClientSettings clientSettings,
                            TelemetryOptions options,
                            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 270, clientSettings, callbacks, listener);
        // This is assigned after super() returns, so buildExtraBundle must not run during the
        // super constructor or the null check fails.
        this.options = options;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.clientTelemetryFeatures;
    }

}
