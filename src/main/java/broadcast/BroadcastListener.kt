package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics2.AnalyticsTracker

/** Kind 5: re-reads [tracker]'s audio capabilities on an audio routing broadcast (HDMI plug...). */
class BroadcastListener(private val tracker: AnalyticsTracker, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            5 -> if (!isInitialStickyBroadcast) tracker.refreshCapabilities()
        }
    }
}
