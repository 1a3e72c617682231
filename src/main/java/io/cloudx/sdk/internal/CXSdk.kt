/*
 * Holds the process-wide SDK singleton and runs initialization. initialize launches a coroutine
 * that returns at once if already initialized. Otherwise it posts the SDK block as JSON to the
 * init endpoint, parses the body into a Config inside withIOContext, and on success builds an
 * SdkContext that wires the trackers, bid signals and native manager factory around that config.
 * sdkContext is volatile and assigned only here; CloudX.isInitialized and CloudXAdView read it.
 */
package io.cloudx.sdk.internal

import android.content.Context
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXInitializationConfiguration
import io.cloudx.sdk.CloudXInitializationListener
import io.cloudx.sdk.internal.ads.nativead.NativeManagerFactory
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.httpclient.CXRequestType
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.RetryStrategy
import io.cloudx.sdk.internal.httpclient.executeRequest
import io.cloudx.sdk.internal.httpclient.withBearerAuth
import io.cloudx.sdk.internal.initialization.AdapterFactories
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import io.cloudx.sdk.internal.tracker.TrackingFieldResolver
import io.cloudx.sdk.internal.tracker.metrics.MetricsTracker
import io.cloudx.sdk.internal.tracker.winloss.WinLossTracker
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.withIOContext
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The SDK's state: sdkContext is set once the config has been fetched, and kept from then on.
 */
internal class CXSdk private constructor() {

    /**
     * What the ad objects need. The trackers are the ones NativeManagerFactory was built with.
     */
    class SdkContext(
        val appKey: String,
        val config: Config,
        val bidSignalsProvider: BidSignalsProvider,
        val nativeManagerFactory: NativeManagerFactory,
    ) {
        val eventTracker get() = nativeManagerFactory.eventTracker
        val eventTelemetryTracker get() = nativeManagerFactory.eventTelemetryTracker
    }

    @Volatile
    var sdkContext: SdkContext? = null
        private set

    /**
     * initialize never blocks its caller; all of its work is launched in this scope.
     */
    private val scope = ThreadUtils.createMainScope("CXSdk")
    private val logger = CXLogger.forComponent("CXSdk")

    fun initialize(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener,
    ) {
        scope.launch {
            // return@launch ends the coroutine right after the callback, so no new request is
            // made.
            if (sdkContext != null) return@launch listener.onInitialized()
            // The application context is used so that the objects kept in sdkContext never hold
            // the Activity a caller may pass.
            val appContext = context.applicationContext
            val httpClient = CloudXHttpClient.gzipInstance(appContext)
            // pluginVersion is null when the builder was not given one.
            val sdkBlockProvider = SDKBlockProvider(appContext, pluginVersion = configuration.pluginVersion)
            // The system property, when set, replaces the default endpoint. The request is tagged
            // INIT under the CXRequestType key, where Request.tag(CXRequestType::class.java)
            // returns it.
            val request = Request.Builder()
                .url(System.getProperty(INIT_URL_PROPERTY) ?: DEFAULT_INIT_URL)
                .withBearerAuth(configuration.appKey)
                .tag(CXRequestType::class.java, CXRequestType.INIT)
                .post(sdkBlockProvider.create().toJson().toString().toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val result = withIOContext {
                // The first lambda yields an INVALID_RESPONSE failure labelled as an empty config;
                // the second parses the body.
                httpClient.executeRequest(request, RetryStrategy.Constant(1), INIT_TIMEOUT_MILLIS, {
                    CXResult.Failure(CloudXError(CloudXError.Code.INVALID_RESPONSE, "Empty config"))
                }) { body ->
                    try {
                        // A JSONException from the parser or from Config becomes INVALID_RESPONSE
                        // with its message. Only JSONException is caught here.
                        CXResult.Success(Config(JSONObject(body)))
                    } catch (e: JSONException) {
                        CXResult.Failure(CloudXError(CloudXError.Code.INVALID_RESPONSE, "Invalid config: ${e.message}"))
                    }
                }
            }
            when (result) {
                is CXResult.Failure -> {
                    // sdkContext stays null, so a later initialize makes a fresh request.
                    logger.e("Initialization failed: ${result.error}")
                    listener.onInitializationFailed(result.error)
                }

                is CXResult.Success -> {
                    val config = result.value
                    // One TrackingFieldResolver is shared by EventTracker and the factory. One
                    // BidSignalsProvider, built on the same SDK block provider as the init
                    // request, is shared by SdkContext and the factory.
                    val trackingFieldResolver = TrackingFieldResolver()
                    val bidSignalsProvider = BidSignalsProvider(sdkBlockProvider)
                    // Assigned before onInitialized, so isInitialized is already true inside the
                    // callback. Adapter factories are discovered at this point, once per
                    // successful initialization.
                    sdkContext = SdkContext(
                        appKey = configuration.appKey,
                        config = config,
                        bidSignalsProvider = bidSignalsProvider,
                        nativeManagerFactory = NativeManagerFactory(
                            context = appContext,
                            appKey = configuration.appKey,
                            config = config,
                            adapterFactories = AdapterFactories.discover(),
                            sessionMetricsTracker = SessionMetricsTracker(),
                            metricsTracker = MetricsTracker(),
                            eventTracker = EventTracker(config.eventTrackingEndpointUrl, trackingFieldResolver, httpClient),
                            winLossTracker = WinLossTracker(),
                            eventTelemetryTracker = EventTelemetryTracker(config.telemetryEndpointUrl, httpClient),
                            metricsTelemetryTracker = MetricsTelemetryTracker(),
                            trackingFieldResolver = trackingFieldResolver,
                            bidSignalsProvider = bidSignalsProvider,
                        ),
                    )
                    logger.i("Initialized with ${config.adUnits.size} ad units")
                    listener.onInitialized()
                }
            }
        }
    }

    companion object {
        /** A JVM system property that points the SDK at another init endpoint. */
        const val INIT_URL_PROPERTY = "cloudx.initUrl"
        private const val DEFAULT_INIT_URL = "https://init.cloudx.io/sdk/v1/init"
        /**
         * The timeout passed to executeRequest for the init request: 10 seconds.
         */
        private const val INIT_TIMEOUT_MILLIS = 10_000L

        @Volatile
        private var instance: CXSdk? = null

        fun getInstanceOrNull(): CXSdk? = instance

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized makes sure concurrent first calls create only one CXSdk.
         */
        fun getInstance(): CXSdk = instance ?: synchronized(this) { instance ?: CXSdk().also { instance = it } }
    }
}
