/*
 * Retry policy for HTTP calls; Constant allows up to maxRetries repeat attempts, each after a
 * fixed pause that defaults to 200 ms.
 */
package io.cloudx.sdk.internal.httpclient

internal sealed class RetryStrategy(val maxRetries: Int) {
    /** Up to maxRetries more attempts after the first, each after the same short pause. */
    class Constant(maxRetries: Int, val delayMillis: Long = 200) : RetryStrategy(maxRetries)
}
