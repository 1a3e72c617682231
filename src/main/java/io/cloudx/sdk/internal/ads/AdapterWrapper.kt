/*
 * Contract for one bid's ad: a suspending load that reports success or failure, and destroy to
 * release it.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.util.CXResult

/**
 * An ad for one bid, as AdLoader loads it: the first wrapper whose load succeeds wins.
 */
internal interface AdapterWrapper {
    suspend fun load(): CXResult<Unit>
    fun destroy()
}
