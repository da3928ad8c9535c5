/*
 * Runs the block each time the owner reaches the given state, and cancels it when the owner drops
 * below that state, until destroyed.
 */
package app.dispatch8

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RepeatOnLifecycleCoroutine(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, suspendResult: suspend () -> Unit) {
        lifecycleOwner.repeatOnLifecycle(state = state, block = { InvokeCoroutine(suspendResult) })
}
