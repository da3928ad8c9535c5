/*
 * Resets the dashboard, shows loading, and runs the action and Galteto updates in order, each
 * followed by a device sync step.
 */
package app.dashboard

import app.device.sync.SyncTargetLeft
import app.device.sync.SyncTargetMulti

internal suspend fun DashboardViewModel.viewModelInit() {
    disposables.clearAll()
    homeState.value = requireValue(homeState).copy(showLoading = true)
    eventHub.channel.send { it.onAction() }
    // onHomeOpen runs only after both sync targets, left then multi, have returned.
    deviceState.awaitState(target = SyncTargetLeft)

    eventHub.channel.send { onGaltetoStateChanged() }
    deviceState.awaitState(target = SyncTargetMulti)
    onHomeOpen()
}
