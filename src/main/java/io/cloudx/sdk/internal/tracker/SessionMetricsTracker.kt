package io.cloudx.sdk.internal.tracker

/**
 * Handed on to the ad managers; nothing records to it yet.
 */
class SessionMetricsTracker internal constructor()
