package com.rentenia.sdk.android.transport.ble.gatt.callback

import app.alvimex.BridaNixState
import app.flow5.EventChannelHolder
import app.flow5.LatencyPresets
import app.flow5.ModeStateCollector
import app.injection.StoreDependencies
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The lazy slots of app.device.services.ServiceContainer, the role it took from the merged
 * [GattCallbackSwitchProvider] (kinds 17 to 20); each call builds a fresh value.
 *
 * - 17, the app scope's dispatchers: ProviderFactory (id 8) reads them as StoreDependencies.
 * - 18, the device's event channel: ProviderFactory wraps it in the event manager holders.
 * - 19, the commander: the latency mode collector that ServiceContainer.getCommander hands to the
 *   data sources, its state starting at the standard mode.
 * - 20, the session: a BridaNix state, enabled with no selection.
 */
class ServiceSlotSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        17 -> StoreDependencies()
        18 -> EventChannelHolder()
        19 -> ModeStateCollector().apply { stateFlow = MutableStateFlow(LatencyPresets.STANDARD) }
        20 -> BridaNixState()
        else -> throw IllegalArgumentException("No service slot of kind $kind")
    }
}
