package io.cloudx.sdk.internal.tracker.metrics

/**
 * Handed on to the ad managers; nothing records to it yet.
 */
class MetricsTracker internal constructor()
