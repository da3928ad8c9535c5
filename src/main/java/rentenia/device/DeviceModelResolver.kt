package rentenia.device

import android.content.Context

/**
 * Tells which known model a headset is from the name it reports (see [DeviceModel2]); names are
 * compared exactly, as the model lists hold each spelling a device uses.
 */
class DeviceModelResolver(val context: Context) {

    /** The model that lists [deviceName], or null for an unknown device. */
    fun resolve(deviceName: String?): DeviceModel2? =
        if (deviceName == null) null else DeviceModel2.values().firstOrNull { deviceName in it.names }

    fun isKnownModel(deviceName: String?): Boolean = resolve(deviceName) != null
}
