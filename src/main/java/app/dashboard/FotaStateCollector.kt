package app.dashboard

import app.bluetooth.ExperienceLibraryState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the home state's required and available firmware updates in step with the experience
 * library's state ([fotaStateJob]) for as long as the view model lives. The Idle state (no update
 * known) is skipped, as the merged collector app.scanning.MappingCollector does in its kind 15; the
 * FOTA screen clears the two fields itself once an update is done (FotaResultCoroutine).
 */
internal fun DashboardViewModel.collectFotaState() {
    experienceLibraryManager.state
        .filter { it != ExperienceLibraryState.Idle }
        .onEach { fotaStateJob(this, it) }
        .launchIn(this)
}
