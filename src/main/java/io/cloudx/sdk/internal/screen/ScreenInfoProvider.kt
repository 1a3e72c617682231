/*
 * Copies the display metrics of the application context's resources into a ScreenInfo on each
 * call; density is the scale factor, 2.0 where densityDpi is 320.
 */
package io.cloudx.sdk.internal.screen

import android.content.Context

internal class ScreenInfoProvider(private val context: Context) {

    data class ScreenInfo(val widthPx: Int, val heightPx: Int, val densityDpi: Int, val density: Float)

    fun getScreenInfo(): ScreenInfo = context.resources.displayMetrics.let {
        ScreenInfo(it.widthPixels, it.heightPixels, it.densityDpi, it.density)
    }

    companion object {
        fun instance(context: Context) = ScreenInfoProvider(context.applicationContext)
    }
}
