package flowutils

import app.store2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

/** Shares this flow in [scope] while it has subscribers; an upstream failure is logged to [log]. */
fun <T> Flow<T>.stateInSubscribed(scope: CoroutineScope, initialValue: T, log: Logger2): StateFlow<T> =
    catch { log.e("flow failed", it) }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), initialValue)

