/*
 * Error carried by failure callbacks and CXResult.Failure: a code plus an optional message. Two
 * errors with equal codes and messages compare equal.
 */
package io.cloudx.sdk

data class CloudXError(val code: Code, val message: String? = null) {
    enum class Code {
        NOT_INITIALIZED,
        INVALID_AD_UNIT,
        NETWORK_ERROR,
        SERVER_ERROR,
        INVALID_RESPONSE,
        NO_FILL,
        TIMEOUT,
        AD_NOT_READY,
        ADAPTER_ERROR,
    }
}
