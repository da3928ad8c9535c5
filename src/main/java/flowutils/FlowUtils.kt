package flowutils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.store2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Shares this flow in [scope] while it has subscribers; an upstream failure is logged to [log]. */
fun <T> Flow<T>.stateInSubscribed(scope: CoroutineScope, initialValue: T, log: Logger2): StateFlow<T> =
    catch { log.e("flow failed", it) }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), initialValue)

/** Runs [block] in the view's lifecycle scope while the view is at least in [state], restarting it each time. */
fun Fragment.launchOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(state, block) }
