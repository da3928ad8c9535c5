package app.devices

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cross-sell slot of the touch-control screen: the cross-sell fragment to show with its
 * container ([args], an app.crosssell8.BridaNixArgs; null for none) and whether the slot is
 * visible. The touch-control experience writes both (setBridaNix, showBridaNix, hideBridaNix).
 */
class TouchCrossSellState {
    val args = MutableStateFlow<Any?>(null)

    val visible = MutableStateFlow(false)
}
