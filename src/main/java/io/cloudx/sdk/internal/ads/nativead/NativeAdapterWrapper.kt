/*
 * Extends the load and destroy contract with what a native ad exposes: its public CloudXAd, the
 * view to place, which may be null, and listener slots that the owner can set or swap at any time.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.view.View
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdListener
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.internal.ads.AdapterWrapper

/**
 * A loaded native ad: its view, and the listeners told of its impression and clicks.
 */
internal interface NativeAdapterWrapper : AdapterWrapper {
    val ad: CloudXAd
    val view: View?
    var listener: CloudXAdListener?
    var revenueListener: CloudXAdRevenueListener?
}
