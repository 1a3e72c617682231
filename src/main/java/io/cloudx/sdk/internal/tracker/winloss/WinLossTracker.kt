package io.cloudx.sdk.internal.tracker.winloss

/**
 * Handed on to the ad managers; nothing records to it yet.
 */
class WinLossTracker internal constructor()
