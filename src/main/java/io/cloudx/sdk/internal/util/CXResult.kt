/*
 * Result of an SDK step: either a value or a CloudXError; through Nothing, Failure fits every
 * CXResult type.
 */
package io.cloudx.sdk.internal.util

import io.cloudx.sdk.CloudXError

internal sealed class CXResult<out T> {
    data class Success<T>(val value: T) : CXResult<T>()
    data class Failure(val error: CloudXError) : CXResult<Nothing>()
}
