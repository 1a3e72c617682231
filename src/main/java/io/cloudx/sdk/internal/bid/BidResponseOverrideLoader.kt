/*
 * Reads a whole bid-response file from a fixed path as text and returns one of three outcomes: no
 * file, its contents, or a read failure.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.util.CXResult
import java.io.File
import java.io.IOException

/**
 * Reads a bid response that replaces the auction, for testing creatives on a device.
 */
internal class BidResponseOverrideLoader(private val file: File) {

    /**
     * Null when there is no override file; a failure when it cannot be read.
     */
    fun loadBidResponseOverride(): CXResult<String>? {
        if (!file.exists()) return null
        return try {
            // Read in full as UTF-8 text. The content is not checked here, so problems with its
            // format only show when it is parsed.
            CXResult.Success(file.readText())
        } catch (e: IOException) {
            CXResult.Failure(CloudXError(CloudXError.Code.INVALID_RESPONSE, "Unreadable bid response override: ${e.message}"))
        }
    }
}
