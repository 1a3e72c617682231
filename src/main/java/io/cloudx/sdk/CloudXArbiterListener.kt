/*
 * Receives the winning bid synchronously from CloudX.arbiter.
 */
package io.cloudx.sdk

interface CloudXArbiterListener {
    fun onCompleted(result: CloudXArbiterResult)
}
