/*
 * Sends client telemetry data through the Api declared here, whose BUILDER creates
 * TelemetryService connections that are looked up by CLIENT_KEY. sendRequest wraps the data in a
 * TelemetryCall, requires the client telemetry feature without auto-resolving it when missing, and
 * returns the Task produced by doBestEffortWrite.
 */
package telemetry;

import android.content.Context;

import api.Api;
import api.GoogleApi;

import feature.Feature;

import internal.TaskApiCall;

import tasks.Task;

import client.TelemetryData;
import client.TelemetryOptions;

import calls.TelemetryCall;

import signin.TelemetryFeatures;

/**
 * A client for sending client telemetry data.
 */
public final class TelemetryClient extends GoogleApi<TelemetryOptions> {
    private static final Api.ClientKey<TelemetryService> CLIENT_KEY = new Api.ClientKey<>();

    public static final TelemetryClientBuilder BUILDER = new TelemetryClientBuilder();

    @SuppressWarnings("deprecation")
    public static final Api<TelemetryOptions> API = new Api<>("ClientTelemetry.API", BUILDER, CLIENT_KEY);

    public TelemetryClient(Context context) {
        super(context, null, API, TelemetryOptions.DEFAULT, Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendRequest(final TelemetryData telemetryData) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.features = new Feature[]{TelemetryFeatures.clientTelemetryFeature};
        builder.autoResolveMissingFeatures = (false);
        builder.execute = new TelemetryCall(telemetryData);
        return this.doBestEffortWrite(2, builder.build());
    }
}
