package io.cloudx.sdk.internal.tracker

/**
 * What a bid request was made for, kept beside its body.
 */
internal data class LegacyTrackerSnapshot(
    val appKey: String,
    val adUnitId: String,
    val adUnitName: String,
)
