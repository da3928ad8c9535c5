package app.dashboard

import app.bluetooth.ExperienceAction
import app.bluetooth.ExperienceLibraryState
import app.bluetooth.LanguageUpdate
import kotlinx.coroutines.flow.filterIsInstance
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

/**
 * The language updates the experience library posts on its events (a LanguageSelected of the kit,
 * app.appstate.ExperienceEventHandler) go to the dashboard's navigation step as its
 * ExperienceAction.UpdateLanguage (title = language, remark = firmware URL, then the version and the
 * language's remark), which asks for the language-update dialog (OpenLanguageUpdate, K5).
 */
internal fun DashboardViewModel.collectLanguageUpdates() {
    experienceLibraryManager.events
        .filterIsInstance<LanguageUpdate>()
        .onEach { navigationEventJob(ExperienceAction.UpdateLanguage(it.language, it.firmware, it.version, it.remark)) }
        .launchIn(this)
}
