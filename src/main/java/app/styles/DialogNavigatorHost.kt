package app.styles

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dialog navigator's side of kind 3 of app.lifecycle.LifecycleEventDispatcher: the back stack
 * of the open dialogs, each entry named by its dialog fragment's tag, and the pop of one entry.
 */
class DialogNavigatorHost {

    /** One open dialog on the back stack. */
    class Entry(val tag: String?)

    /** The navigator's state: the back stack, bottom first. */
    class State {
        val backStack = MutableStateFlow<List<Entry>>(emptyList())
    }

    private val state = State()

    fun state(): State = state

    /** Pops [entry] and every entry above it; no state of the popped dialogs is kept. */
    @Suppress("UNUSED_PARAMETER")
    fun popBackStackEntry(entry: Entry, saveState: Boolean) {
        val stack = state.backStack.value
        val index = stack.indexOf(entry)
        if (index >= 0) state.backStack.value = stack.subList(0, index)
    }
}
