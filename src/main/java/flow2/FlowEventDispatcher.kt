package flow2

import androidx.lifecycle.C_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.u0_2
import maps.IterableMap
import app.settings4.SettingsGateway

class FlowEventDispatcher : u0_2() {

    val observers = SettingsGateway(1)

    fun dispatchEvent(event: AudioModel) {
        // The event is wrapped once, and every observer receives the same wrapper.
        val flowEventLog = DebugLogKeys(event)
        @Suppress("UNCHECKED_CAST")
        val entries = observers.map as IterableMap<Z_2, EarbudsRepository>
        entries.forEach { (observer, wrapper) ->
            // Only dispatch event to observers whose lifecycle is at least started
            if (wrapper.owner.lifecycle.b().isAtLeast(C_2.STARTED)) {
                observer.d(flowEventLog)
            }
        }
    }
}
