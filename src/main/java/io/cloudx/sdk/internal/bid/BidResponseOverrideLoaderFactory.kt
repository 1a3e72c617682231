/*
 * Points the override loader at a fixed file name in the app's private files directory.
 */
package io.cloudx.sdk.internal.bid

import android.content.Context
import java.io.File

internal object BidResponseOverrideLoaderFactory {

    const val OVERRIDE_FILE_NAME = "cloudx_bid_response_override.json"

    fun create(context: Context) = BidResponseOverrideLoader(File(context.filesDir, OVERRIDE_FILE_NAME))
}
