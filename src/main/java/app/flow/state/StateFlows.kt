package app.flow.state

import app.logging.LogDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

object StateFlows {
    /**
     * [flow] kept as state in [scope] while it has subscribers (and 5 s after the last one leaves,
     * as app.dispatch8.stateInWithTimeout); readers see [initialValue] until it emits. A failure of
     * the flow is logged to [log] and the state keeps its last value.
     */
    fun <T> stateInWithTimeout(flow: Flow<T>, scope: CoroutineScope, initialValue: T, log: LogDelegate.Logger): StateFlow<T> =
        flow.catch { log.e("state flow failed", it) }.stateIn(scope, SharingStarted.WhileSubscribed(5000L), initialValue)
}
