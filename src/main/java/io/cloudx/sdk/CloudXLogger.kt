/*
 * Per-component logger handed out by CXLogger.forComponent. Each method passes a fixed level and
 * the component name to CXLogger.log, which checks the global minimum at call time, so level
 * changes also reach existing loggers.
 */
package io.cloudx.sdk

import io.cloudx.sdk.internal.CXLogger

/**
 * A logger for one component; lines below CXLogger's minimum level are dropped.
 */
class CloudXLogger internal constructor(private val component: String) {
    fun i(message: String) = CXLogger.log(CloudXLogLevel.INFO, component, message)

    fun w(message: String) = CXLogger.log(CloudXLogLevel.WARN, component, message)

    fun e(message: String, throwable: Throwable? = null) =
        CXLogger.log(CloudXLogLevel.ERROR, component, message, throwable)
}
