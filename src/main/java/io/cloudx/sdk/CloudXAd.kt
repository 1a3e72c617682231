package io.cloudx.sdk

/**
 * What the listeners are told about an ad. Revenue is the bid price divided by 1000.
 */
data class CloudXAd(
    val adUnitId: String,
    val format: CloudXAdFormat,
    val networkName: String?,
    val placement: String?,
    val revenue: Double,
)
