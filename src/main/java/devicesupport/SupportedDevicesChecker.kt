package devicesupport

import app.experience.storage.DeviceInfoCache
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import rentenia.device.DeviceModel2

/**
 * Tells which known model the last connected headset is, from the device info the app cached for
 * it; a model matches when it lists the name the headset reports (see [DeviceModel2]).
 */
class SupportedDevicesChecker(private val deviceInfoCache: DeviceInfoCache) {

    /** The device info of the last connected headset, or null when none was cached. */
    fun current(): DeviceInfo? = deviceInfoCache.loadDeviceInfo()

    /** Whether the last connected headset is a [model]. */
    fun supports(model: DeviceModel2): Boolean {
        val info = current() ?: return false
        return info.model in model.names
    }
}
