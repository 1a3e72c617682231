/*
 * Turns one auction into a single loaded wrapper for callers such as CloudXAdView's MRAID path.
 * Wrappers are tried one after another, never in parallel, so the worst-case wait grows with their
 * number: three wrappers that each time out at 5000 ms take about 15 seconds before load fails.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.metrics.MetricsTracker
import io.cloudx.sdk.internal.tracker.winloss.WinLossTracker
import io.cloudx.sdk.internal.util.CXResult
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the auction, then loads its wrappers best first, each within adapterLoadTimeoutMillis. The
 * first that loads is returned and the rest are destroyed; with none, the last failure (or no
 * fill) is returned.
 */
internal class AdLoader<W : AdapterWrapper>(
    private val adUnitId: String,
    adUnitName: String,
    private val auctionCoordinator: AuctionCoordinator<W>,
    private val adapterLoadTimeoutMillis: Long,
    winLossTracker: WinLossTracker,
    eventTracker: EventTracker,
    eventTelemetryTracker: EventTelemetryTracker,
    metricsTracker: MetricsTracker,
    metricsTelemetryTracker: MetricsTelemetryTracker,
    adType: AdType,
) {
    private val logger = CXLogger.forComponent("AdLoader")

    suspend fun load(): CXResult<W> {
        // An auction failure is returned as it is, and nothing is loaded.
        val wrappers = when (val auction = auctionCoordinator.runAuction()) {
            is CXResult.Failure -> return auction
            is CXResult.Success -> auction.value
        }
        // Stays the result only when the auction returned no wrappers.
        var failure = CXResult.Failure(CloudXError(CloudXError.Code.NO_FILL, "No bids for $adUnitId"))
        wrappers.forEachIndexed { index, wrapper ->
            val result = withTimeoutOrNull(adapterLoadTimeoutMillis) { wrapper.load() }
                ?: CXResult.Failure(CloudXError(CloudXError.Code.TIMEOUT, "Adapter load timed out"))
            if (result is CXResult.Failure) {
                logger.w("Bid ${index + 1} for $adUnitId failed to load: ${result.error}")
                wrapper.destroy()
                // Each failure overwrites the previous one, so [NO_FILL, TIMEOUT] reports TIMEOUT.
                failure = result
            } else {
                // Wrappers not yet tried are destroyed without loading. forEachIndexed is inline,
                // so this return leaves load itself.
                wrappers.drop(index + 1).forEach { it.destroy() }
                return CXResult.Success(wrapper)
            }
        }
        return failure
    }
}
