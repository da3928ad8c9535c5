package app.dispatch

import kotlinx.coroutines.Job

/**
 * Holds the job that DelayedRequestCoroutine waits for before it emits its press signals; null when
 * nothing is pending.
 */
class NodeCursor {
    var pendingJob: Job? = null
}
