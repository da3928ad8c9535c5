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
}
