package app.deviceinfo

import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import device.battery.AppKitDeviceInfo
import headphone.playback.DeviceConnectionStatus

/**
 * The headset the dashboard's device card shows: its [name], the name the user gave it
 * ([customName], null when none), its device info, whether it is the selected device, its battery
 * states ([typeState], [itemState]; null until a level is read), the connection status its card
 * shows and its connection info (null while it is disconnected).
 */
data class DeviceProfileSetup(
    val name: String,
    val customName: String?,
    val device: AppKitDeviceInfo,
    val isSelected: Boolean,
    val itemState: GaltetoItemState?,
    val typeState: GaltetoItemTypeState?,
    val status: DeviceConnectionStatus,
    val connectionInfo: Any?,
) {
    /** The headset's own name (the dashboard's add-device screen opens with it). */
    val deviceName: String
        get() = name
}
