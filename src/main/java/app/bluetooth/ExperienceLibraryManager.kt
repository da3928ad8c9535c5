package app.bluetooth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the firmware-update state of the experience library ([ExperienceLibraryState]); binding a
 * device that needs newer firmware sets the required update here.
 */
class ExperienceLibraryManager {

    /** The observable state; starts [ExperienceLibraryState.Idle]. */
    val state: MutableStateFlow<ExperienceLibraryState> = MutableStateFlow(ExperienceLibraryState.Idle)

    /** The last state set, for readers that do not observe [state]. */
    @Volatile
    var currentState: ExperienceLibraryState = ExperienceLibraryState.Idle

    /** The state as a read-only flow. */
    val currentConfiguration: StateFlow<ExperienceLibraryState> get() = state

    /** The state, under the name the scan's connection watch reads. */
    val libraryState: StateFlow<ExperienceLibraryState> get() = state

    /**
     * The experience library's UI events (browser, permissions, unsupported experience, language
     * update), posted by app.appstate.ExperienceEventHandler from the kit's events.
     */
    val events = app.events.EventManager().events

    /** The firmware state the library reported; [lastFotaState] is the last value set. */
    val fotaState = MutableStateFlow(app.experience.library.FotaState(null, null))

    @Volatile
    var lastFotaState: app.experience.library.FotaState? = null
}
