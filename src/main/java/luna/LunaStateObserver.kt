package luna

import app.assistant3.LunaState

/** Told when the assistant's state changes from one state to a different one. */
interface LunaStateObserver {
    fun onStateChanged(previous: LunaState, current: LunaState)
}
