/*
 * Outcome of CloudX.initialize, reported from CXSdk's coroutine.
 */
package io.cloudx.sdk

interface CloudXInitializationListener {
    fun onInitialized()
    fun onInitializationFailed(error: CloudXError)
}
