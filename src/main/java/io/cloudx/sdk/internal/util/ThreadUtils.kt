/*
 * Provides the main and IO coroutine dispatchers, builds coroutine scopes that log uncaught
 * failures and send them to the SDK's error trackers, and runs blocks on the Android main thread
 * through one shared, lazily built Handler.
 */
package io.cloudx.sdk.internal.util

import android.os.Handler
import android.os.Looper
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object ThreadUtils {

    private val MainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val IODispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Built only on the first post from a background thread, so callers that stay on the main
     * thread never create it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainDispatcher() = MainDispatcher

    fun getIODispatcher() = IODispatcher

    internal fun createScope(tag: String, dispatcher: CoroutineDispatcher = MainDispatcher): CoroutineScope {
        // Logs uncaught failures and reports them to the SDK's trackers when the SDK is available.
        val handler = CoroutineExceptionHandler { _, error ->
            CXLogger.e(tag, "Uncaught coroutine exception", error)
            val text = "Uncaught coroutine exception in $tag: ${error.message ?: error::class.simpleName}"
            val trace = error.stackTraceToString()
            // Any tracker failure is swallowed here so it cannot escape the exception handler;
            // with no SDK instance, nothing is reported.
            runCatching {
                CXSdk.getInstanceOrNull()?.sdkContext?.let {
                    it.eventTracker.trackError(text, trace)
                    it.eventTelemetryTracker.trackError(text, trace)
                }
            }
        }
        // SupervisorJob keeps one failed child from cancelling its siblings or the scope.
        return CoroutineScope(SupervisorJob() + dispatcher + handler)
    }

    fun createMainScope(tag: String): CoroutineScope = createScope(tag, MainDispatcher)

    fun createIOScope(tag: String): CoroutineScope = createScope(tag, IODispatcher)

    fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once; otherwise it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

}
