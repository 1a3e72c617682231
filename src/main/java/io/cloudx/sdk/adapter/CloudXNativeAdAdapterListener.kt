/*
 * Events a native adapter reports back: load result, impression and click.
 */
package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXError

interface CloudXNativeAdAdapterListener {
    fun onLoad()
    fun onError(error: CloudXError)
    fun onImpression()
    fun onClick()
}
