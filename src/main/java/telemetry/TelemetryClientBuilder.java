/*
 * Creates the TelemetryService connection for the telemetry Api, passing every argument through
 * unchanged; TelemetryClient holds its single instance as BUILDER.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import internal.ConnectionCallbacks;
import internal.OnConnectionFailedListener;

import client.ClientSettings;
import client.TelemetryOptions;

/**
 * Builds {@link TelemetryService} clients.
 */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryService, TelemetryOptions> {
    @Override
    public final  TelemetryService buildClient(
            Context context, Looper looper, ClientSettings clientSettings,
            TelemetryOptions options, ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {

        return new TelemetryService(context, looper, clientSettings, options, callbacks, failedListener);
    }
}
