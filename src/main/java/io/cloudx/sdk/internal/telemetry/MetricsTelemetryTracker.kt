package io.cloudx.sdk.internal.telemetry

/**
 * Handed on to the ad managers; nothing records to it yet.
 */
class MetricsTelemetryTracker internal constructor()
