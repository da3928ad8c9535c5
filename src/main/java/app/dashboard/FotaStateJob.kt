/*
 * Logs a firmware update state and copies its required and available flags into the view model's
 * current home state, leaving the other fields unchanged.
 */
package app.dashboard

import app.bluetooth.ExperienceLibraryState
import extensions.requireValue
import app.logging.Logger2

fun fotaStateJob(viewModel: DashboardViewModel, state: ExperienceLibraryState) {
    Logger2.instance.debug("Dashboard | fota state: " + state)
    val currentState = viewModel.homeState
    currentState.value = currentState.requireValue().copy(
        requiredFota = state.requiredFirmwareUpdate,
        availableFota = state.availableFirmwareUpdate,
    )
}
