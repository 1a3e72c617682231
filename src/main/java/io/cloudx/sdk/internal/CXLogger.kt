/*
 * Global log gate and sink. minLogLevel is volatile and read on every call, and lines below it are
 * dropped. The rest go to android.util.Log with tag "CloudX:" plus the component, and the stack
 * trace is appended after a newline. WARN has ordinal 3, which gives priority 5.
 */
package io.cloudx.sdk.internal

import android.util.Log
import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.CloudXLogger

internal object CXLogger {

    @Volatile
    var minLogLevel = CloudXLogLevel.INFO

    fun forComponent(name: String) = CloudXLogger(name)

    fun e(tag: String, message: String, throwable: Throwable? = null) =
        log(CloudXLogLevel.ERROR, tag, message, throwable)

    fun log(level: CloudXLogLevel, tag: String, message: String, throwable: Throwable? = null) {
        if (level < minLogLevel) return
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(level.ordinal + 2, "CloudX:$tag", text)
    }
}
