package app.rentenia

import app.capability.CapabilityFallback
import app.manifest.DeviceHolder
import java.util.UUID

/** The bound device as the SDK id provider reads it (throws until a device is bound). */
fun DeviceHolder.getSdk(): CapabilityFallback = getDevice()

/** Where the SDK id of the bound device comes from. */
val CapabilityFallback.idSource: SdkIdSource get() = SdkIdSource(this)

/**
 * The id of the bound device's SDK: a name-based UUID of its manufacturer, chipset and model, so
 * the same kind of device always gives the same id.
 */
class SdkIdSource(private val device: CapabilityFallback) {

    fun getId(): UUID {
        val info = device.sdk.getDeviceInfo()
        val name = listOf(info.manufacturer.orEmpty(), info.chipset.orEmpty(), info.model).joinToString("/")
        return UUID.nameUUIDFromBytes(name.toByteArray(Charsets.UTF_8))
    }
}
