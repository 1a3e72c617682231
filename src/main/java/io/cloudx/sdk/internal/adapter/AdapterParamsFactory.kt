/*
 * Passes its arguments unchanged and in the same order to the internal CloudXNativeAdAdapterParams
 * constructor, giving SDK code one place to build adapter params.
 */
package io.cloudx.sdk.internal.adapter

import android.content.Context
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams

internal object AdapterParamsFactory {

    fun createNativeParams(
        context: Context,
        adUnitId: String,
        adm: String,
        adapterExtras: Map<String, String>,
        localExtras: Map<String, Any>?,
        listener: CloudXNativeAdAdapterListener,
        adapterLabel: String,
    ) = CloudXNativeAdAdapterParams(context, adUnitId, adm, adapterExtras, localExtras, listener, adapterLabel)
}
