package app.events

import kotlinx.coroutines.flow.MutableStateFlow

/** Holder of a state flow; its provider (GattCallbackSwitchProvider kind 19) sets [state] before handing it out. */
class EventState {
    @JvmField
    var state: MutableStateFlow<Any?>? = null
}
