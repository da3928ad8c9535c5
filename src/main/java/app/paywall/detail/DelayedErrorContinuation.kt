/*
 * After a three-second wait, posts any error message on the preferences bus, clears loading and
 * success, then emits Dismiss.
 */
package app.paywall.detail

import ui2.FeatureAdded
import kotlinx.coroutines.delay

internal suspend fun PaywallDetailViewModel.showDelayedError() {
    delay(3000)

    errorMessage?.let {
        preferencesBus.eventBus.post(FeatureAdded(it))
    }

    setState(
        state.value.copy(
            isLoading = false,
            isSuccess = false
        )
    )
    eventFlow.emit(PaywallDetailEvent.Dismiss)
}
