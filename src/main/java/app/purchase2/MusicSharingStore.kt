package app.purchase2

import app.bridanix.BridaNixFlows
import app.eventholder.EventSource
import app.events.EventManager

/**
 * The music-sharing feature's component: its dependencies as lazies, so nothing behind them is
 * built until first read. [events] gives the feature's event source (DialogViewModel shares its
 * events), [state] the cross-sell slot flows (InitJob feeds selection and visible into the dialog
 * state).
 */
class MusicSharingComponent(
    @JvmField val events: Lazy<Any?> = lazy { EventSource(EventManager()) },
    @JvmField val state: Lazy<Any?> = lazy { BridaNixFlows() },
)

/**
 * The one role of the merged app.ThemeInitializer(25) that [PurchaseStateHolder.queue] plays: the
 * lock and accessor of the process-wide holder. [store] returns the holder's component, creating
 * the holder and the component on first use under this object's lock.
 */
class MusicSharingStore {

    fun store(): MusicSharingComponent {
        synchronized(this) {
            val holder = PurchaseStateHolder.instance
                ?: PurchaseStateHolder().also { PurchaseStateHolder.instance = it }
            return holder.component ?: MusicSharingComponent().also { holder.component = it }
        }
    }
}
