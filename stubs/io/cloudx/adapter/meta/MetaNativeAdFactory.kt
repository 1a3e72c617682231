// Stand-in for a native ad network's adapter (the network's SDK can't be had here): it renders the
// bid's native markup, {"title","body"}, into a plain view and reports the impression once the
// view is on a window.
package io.cloudx.adapter.meta

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams
import org.json.JSONException
import org.json.JSONObject

object MetaNativeAdFactory : CloudXNativeAdAdapterFactory {

    override fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter = object : CloudXNativeAdAdapter {
        override var nativeAdView: View? = null

        override fun load() {
            val json = try {
                JSONObject(params.adm)
            } catch (e: JSONException) {
                return params.listener.onError(CloudXError(CloudXError.Code.ADAPTER_ERROR, "Bad native markup"))
            }
            nativeAdView = LinearLayout(params.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(params.context).apply { text = json.optString("title") })
                addView(TextView(params.context).apply { text = json.optString("body") })
                setOnClickListener { params.listener.onClick() }
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        params.listener.onImpression()
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
            params.listener.onLoad()
        }

        override fun destroy() {
            nativeAdView = null
        }
    }
}
