/*
 * Runs observeState each time the fragment reaches STARTED and cancels it when the fragment stops.
 */
package app.assistant2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun AssistantFragment.collectOnStarted() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    observeState()
}
