package app.voice3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared state of the cross-selling panel shown in the voice-control screen: whether it is
 * visible, and the entry (fragment and view id) it shows. BridaNixController writes both.
 */
class BridaNixState {
    @JvmField
    val visible = MutableStateFlow(false)

    @JvmField
    val entryFlow = MutableStateFlow<Any?>(null)
}
