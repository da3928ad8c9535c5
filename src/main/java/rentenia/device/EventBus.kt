package rentenia.device

import flow.StateStore
import headphone.playback.AppStateSnapshot
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-state repository: holds the current [AppStateSnapshot] in [store] and applies the
 * reducer actions that connection, scanning and update code post to it. Each action maps the
 * current state to the next one.
 */
class EventBus(private val holder: DeviceSettingsHolder = DeviceSettingsHolder()) {

    /** The state store; its flows emit every new state. */
    val store: StateStore<AppStateSnapshot>
        get() = holder.settingsStore

    /** The state as it is now. */
    fun currentState(): AppStateSnapshot = store.stateFlow.value

    /** The state as it is now (same as [currentState]). */
    fun snapshot(): AppStateSnapshot = currentState()

    private val observers = java.util.concurrent.CopyOnWriteArrayList<(AppStateSnapshot) -> Unit>()

    /** Calls [observer] with the current state now and with every new state after an update. */
    fun subscribe(observer: (AppStateSnapshot) -> Unit) {
        observers.add(observer)
        observer(currentState())
    }

    /** Replaces the state with [reducer] applied to the current one. */
    fun update(reducer: (AppStateSnapshot) -> AppStateSnapshot) {
        store.update(reducer)
        val state = store.stateFlow.value
        holder.settings = state
        observers.forEach { it(state) }
    }

    /** Applies [action] to the state. */
    fun dispatch(action: (AppStateSnapshot) -> AppStateSnapshot) = update(action)

    /** Same as [dispatch], for callers that post actions. */
    fun post(action: (AppStateSnapshot) -> AppStateSnapshot) = update(action)

    /** The states, current one first. */
    fun observe(): StateFlow<AppStateSnapshot> = store.stateFlow

    /**
     * The check the guest-mode setup installs while it connects: it answers whether the repository
     * counts as connected (DeviceConnectionViewModel.applyConnectionState). Nothing set = false.
     */
    @Volatile
    private var connectedCheck: () -> Boolean = { false }

    fun setRepositoryCallback(callback: () -> Boolean) {
        connectedCheck = callback
    }

    /** Asks the check installed by [setRepositoryCallback]. */
    fun isRepositoryConnected(): Boolean = connectedCheck()

    /** Entry point for callers that emit actions. */
    @JvmField
    val sink: ActionSink = ActionSink(this)

    class ActionSink(private val bus: EventBus) {
        fun emit(action: (AppStateSnapshot) -> AppStateSnapshot) = bus.dispatch(action)
    }
}
