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

    /** Runs when the tracked downloads progress (finished, total); cleared when the audio app is released. */
    @JvmField var callback: ((Int, Int) -> Unit)? = null

    private val progressListeners = ProgressListeners()

    /** The download progress listeners ([listener] is one of them while an audio app tracks). */
    val client: java.util.function.Supplier<ProgressListeners> = java.util.function.Supplier { progressListeners }
}
