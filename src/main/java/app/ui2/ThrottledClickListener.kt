package app.ui2

import android.os.SystemClock
import android.view.View
import app.throttle.ClickThrottle

/**
 * Runs [action] on a click unless the previous accepted click of [throttle] was at most its interval
 * ago (the throttled-click role of the merged GuardedClickListener, kind 1).
 */
class ThrottledClickListener(val throttle: ClickThrottle?, val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing throttle fails here, as the merged listener's cast did.
        val guard = throttle!!
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Ignore clicks that arrive within the throttle interval
        if (elapsedRealtime - guard.lastClickTime > guard.interval) {
            // Stamped before invoking, so a click raised by the action itself is throttled.
            guard.lastClickTime = elapsedRealtime
            action.invoke()
        }
    }
}
