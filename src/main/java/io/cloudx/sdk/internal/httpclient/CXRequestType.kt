package io.cloudx.sdk.internal.httpclient

/**
 * Tags each request with what it is for.
 */
internal enum class CXRequestType { INIT, BID, TRACKING }
