package app.spatialstate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The spatial-audio screen's cross-sell slot, as app.bridanix.BridaNixFlows is for other screens:
 * the item to embed ([bridaNix], null for none) and whether the slot shows ([showBridaNix], shown
 * at first).
 */
class ListeningUiState {
    @JvmField
    val bridaNix: MutableStateFlow<BridaNixItem?> = MutableStateFlow(null)

    @JvmField
    val showBridaNix: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
