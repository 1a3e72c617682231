/*
 * Returns the device's default WebView user-agent string, read afresh on every call; instance
 * wraps the application context, so no activity is held.
 */
package io.cloudx.sdk.internal.httpclient

import android.content.Context
import android.webkit.WebSettings

internal class UserAgentProvider(private val context: Context) {

    fun getUserAgent(): String = WebSettings.getDefaultUserAgent(context)

    companion object {
        fun instance(context: Context) = UserAgentProvider(context.applicationContext)
    }
}
