package app.theme4

import app.flow5.ModeStateCollector

/**
 * The default value of [AppKitColorsHolder.colors]: the role that the merged
 * com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider plays there
 * (its kind 26), a new [ModeStateCollector] on each call.
 */
class ModeStateCollectorFactory : () -> ModeStateCollector {

    override fun invoke(): ModeStateCollector = ModeStateCollector()
}
