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

    /**
     * The state under the name the kit's event handler writes an available update to
     * (app.appstate.ExperienceEventHandler): the same flow as [state], which the dashboard reads.
     */
    val fotaState: MutableStateFlow<ExperienceLibraryState> get() = state

    /** [currentState], under the event handler's name. */
    var lastFotaState: ExperienceLibraryState?
        get() = currentState
        set(value) {
            currentState = value ?: ExperienceLibraryState.Idle
        }
}
