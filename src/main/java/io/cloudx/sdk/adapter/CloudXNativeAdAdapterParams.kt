/*
 * Inputs for one native adapter: adm, network extras, optional local extras and the listener. The
 * internal constructor means only SDK code, such as AdapterParamsFactory, builds it.
 */
package io.cloudx.sdk.adapter

import android.content.Context

class CloudXNativeAdAdapterParams internal constructor(
    val context: Context,
    val adUnitId: String,
    val adm: String,
    val adapterExtras: Map<String, String>,
    val localExtras: Map<String, Any>?,
    val listener: CloudXNativeAdAdapterListener,
    val adapterLabel: String,
)
