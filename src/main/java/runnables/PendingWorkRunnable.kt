package runnables

/**
 * The pending-work step built by the work-handling constructor of
 * [app.analytics2.AnalyticsTracker] (kind 5), run through [owner]'s Handler.
 */
class PendingWorkRunnable(val owner: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // No caller posts it yet; running it changes nothing.
            5 -> Unit
        }
    }
}
