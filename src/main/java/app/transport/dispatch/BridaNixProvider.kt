package app.transport.dispatch

import app.eventholder.EventSink
import app.events.EventManager
import app.pridavio.BridaNixStates

/**
 * The app-wide tile (BridaNix) provider: one component, created on first use, so every tile view
 * model observes the same selected-fragment and visibility states and the same event sink.
 */
class BridaNixProvider {

    private val component by lazy { BridaNixComponent() }

    fun component(): BridaNixComponent = component

    companion object {
        @JvmField
        val instance = BridaNixProvider()
    }
}

/** The tile component's shared objects, each built on first read. */
class BridaNixComponent {
    @JvmField
    val states: Lazy<BridaNixStates> = lazy { BridaNixStates() }

    @JvmField
    val eventSink: Lazy<EventSink> = lazy { EventSink(EventManager()) }
}
