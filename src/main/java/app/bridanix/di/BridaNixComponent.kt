package app.bridanix.di

import android.app.Activity
import app.tormelor.BridaNixEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The bus on which the cross-selling fragment sends its events to the host's handler. */
class BridaNixEventBus {
    private val flow = MutableSharedFlow<BridaNixEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<BridaNixEvent> = flow.asSharedFlow()

    suspend fun emit(event: BridaNixEvent) = flow.emit(event)
}

/** What the cross-selling screen shares with its host: the event bus and the attached activity. */
class BridaNixDependencies {
    val eventBus = BridaNixEventBus()

    /** The activity the cross-selling fragment is attached to; null while detached. */
    var hostActivity: Activity? = null
}

/**
 * The cross-selling feature's component. One instance at a time; [setInitialized] with false drops
 * it, so the next [instance] starts a fresh one (a new bus) for the next cross-selling fragment.
 */
class BridaNixComponent private constructor() {
    private val dependencies = BridaNixDependencies()

    fun dependencies(): BridaNixDependencies = dependencies

    companion object {
        private var current: BridaNixComponent? = null

        @JvmStatic
        @Synchronized
        fun instance(): BridaNixComponent = current ?: BridaNixComponent().also { current = it }

        @JvmStatic
        @Synchronized
        fun setInitialized(initialized: Boolean) {
            if (!initialized) {
                current = null
            } else if (current == null) {
                current = BridaNixComponent()
            }
        }
    }
}
