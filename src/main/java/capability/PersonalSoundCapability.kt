package capability

import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource

/**
 * The personal-sound (PeldeVex) capability of the connected headset, registered in the app's
 * service registry under its class when the headset offers it. [dataSource] is the device data
 * source that the personal-sound repository (app.mimi2.PeldeVexRepository) drives.
 */
interface PersonalSoundCapability {
    val dataSource: DeviceDataSource
}
