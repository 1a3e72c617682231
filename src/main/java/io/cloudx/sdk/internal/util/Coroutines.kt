/*
 * Runs a suspending block on the SDK's IO dispatcher and returns the block's result.
 */
package io.cloudx.sdk.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T =
    withContext(ThreadUtils.getIODispatcher(), block)
