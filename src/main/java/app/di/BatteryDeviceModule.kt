package app.di

import app.base.Lazy2
import app.battery2.DeviceRepository
import app.setup.FeatureInitializer
import dispatchers.CoroutineDispatchers
import flows.DeviceStateFlow
import flows.EventFlowHolder

/**
 * The battery screens' device module, whose values [DependencyFactory] reads: the feature's
 * initializer ([context]), the event flow holder ([dialog]), the device state flow ([sheet]) and
 * the dispatchers ([inflater]) it is given, and the device repository ([headphoneState]) that
 * DependencyFactory kind 4 builds from those on first read.
 */
class BatteryDeviceModule(
    @JvmField val context: FeatureInitializer,
    @JvmField val dialog: Lazy2<EventFlowHolder>,
    @JvmField val sheet: Lazy2<DeviceStateFlow>,
    @JvmField val inflater: Lazy2<CoroutineDispatchers>,
) {
    @JvmField
    val headphoneState: Lazy2<DeviceRepository> =
        Lazy2 { DependencyFactory(this, 4).invoke() as DeviceRepository }
}
