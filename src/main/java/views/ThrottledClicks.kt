package views

import android.os.SystemClock
import android.view.View
import app.throttle.ClickThrottle

/**
 * Runs [action] on a click of this view (found by id, so typed nullable), unless the last click accepted by [throttle] (shared by
 * the views it guards) was less than its interval ago.
 */
fun View?.setThrottledClickListener(throttle: ClickThrottle, action: () -> Unit) {
    // A missing view fails here, as a click listener set on it would.
    this!!.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - throttle.lastClickTime > throttle.interval) {
            // Stamped before the action runs, so a click the action itself raises is throttled.
            throttle.lastClickTime = now
            action()
        }
    }
}
