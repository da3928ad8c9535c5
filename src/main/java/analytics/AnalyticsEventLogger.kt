package analytics

import android.os.Bundle

/** Receives analytics events as parameter bundles. */
interface AnalyticsEventLogger {
    fun logEvent(bundle: Bundle)
}
