package connection

import com.galvozo.devicemanager.DeviceCommManager
import di.core.Supplier

/**
 * Injected factory of the SPP connections that ConnectionManager opens: its delegate holds the
 * provider of the device comm manager that each connection reaches lazily.
 */
class SppConnectionFactory(val delegateFactory: Delegate) {
    class Delegate(val deviceCommManagerLazyProvider: Supplier<DeviceCommManager>)
}
