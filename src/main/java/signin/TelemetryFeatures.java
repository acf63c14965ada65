/*
 * Declares the client telemetry API feature, named CLIENT_TELEMETRY with version 1, and a
 * one-element array holding that same instance.
 */
package signin;

import common.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature clientTelemetryFeature = new ApiFeature(
            "CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] clientTelemetryFeatures =
            new ApiFeature[]{TelemetryFeatures.clientTelemetryFeature};
}
