package analytics

import okhttp3.OkHttpClient

/**
 * Tracks the audio-app file downloads made with [httpClient]: [controller] runs the downloads,
 * [observer] counts the finished ones and hands (finished, total) to [listener]. The audio model
 * wires these three when it starts observing.
 */
class AnalyticsTracker(val httpClient: OkHttpClient) {
    @JvmField var listener: Any? = null
    @JvmField var controller: Any? = null
    @JvmField var observer: Any? = null
}
