package app.bridanix

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cross-sell slot of a screen: the cross-sell fragment key to show ([key], null for none)
 * and whether the slot is visible ([visible], shown at first).
 */
class BridaNixFlows {
    @JvmField
    val key: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The same flow as [key], for callers that call the key the selection. */
    @JvmField
    val selection: MutableStateFlow<Any?> = key

    @JvmField
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
