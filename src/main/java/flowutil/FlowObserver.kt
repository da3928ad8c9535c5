package flowutil

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a flow while the owner is at least started, like LiveData.observe. */
object FlowObserver {
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
}

/** Collects this flow while [owner] is at least started (see [FlowObserver.observe]). */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: (T) -> Unit): Job = FlowObserver.observe(this, owner, action)
