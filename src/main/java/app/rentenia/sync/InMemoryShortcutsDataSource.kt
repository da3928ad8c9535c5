package app.rentenia.sync

import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory cache of the shortcut actions that the bound experiences provide, for the shortcuts
 * repository: each experience with its extended actions ([shortcuts]), the actions last published
 * to observers ([state]) and the experience being edited ([current]). Cleared when the experience
 * library is unbound.
 */
class InMemoryShortcutsDataSource {

    val shortcuts: MutableStateFlow<List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>> =
        MutableStateFlow(emptyList())

    /**
     * The buttons the shortcuts repository's AssignmentLoader last published (the headset's
     * commands, then the bound experiences), which the shortcut observers (shortcuts2) and the
     * shortcuts screen read.
     */
    val connections: MutableStateFlow<List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>> =
        MutableStateFlow(emptyList())

    val state: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())

    /** [state], under the name the shortcut observer (shortcuts2.ObserveShortcuts) reads it. */
    val observers: MutableStateFlow<List<Any?>>
        get() = state

    var current: ExperienceSnapshot? = null
}
