/*
 * Holds a bid request's JSON body with its legacy tracker snapshot.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.internal.tracker.LegacyTrackerSnapshot

internal data class BidRequestPayload(
    val bodyJson: String,
    val legacySnapshot: LegacyTrackerSnapshot,
)
