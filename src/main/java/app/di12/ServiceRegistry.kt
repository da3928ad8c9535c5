package app.di12

import java.util.concurrent.ConcurrentHashMap

/**
 * Objects registered under the class they are looked up by: the services of the app kit, or the
 * capabilities and controls of the connected device. The map is shared by all its names.
 */
class ServiceRegistry {

    val services: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    val registry: MutableMap<Class<*>, Any> get() = services
    val features: MutableMap<Class<*>, Any> get() = services
    val managers: MutableMap<Class<*>, Any> get() = services
    val capabilities: MutableMap<Class<*>, Any> get() = services
    val controls: MutableMap<Class<*>, Any> get() = services
    val componentMap: MutableMap<Class<*>, Any> get() = services
    val plugins: MutableMap<Class<*>, Any> get() = services

    /** The connection of the device the app kit has bound (throws while none is bound). */
    val peripheral: device.battery.DeviceConnection get() = ble.DeviceBleManager.getInstance().device

    /** Whether the kit's restriction (guest mode) is on; shortcuts are then not loaded. */
    val enabled: Boolean get() = AudioModel.instance.isRestricted

    operator fun get(type: Class<*>): Any? = services[type]

    fun <T : Any> register(type: Class<T>, instance: T) {
        services[type] = instance
    }

    fun unregister(type: Class<*>) {
        services.remove(type)
    }

    fun clear() = services.clear()
}
