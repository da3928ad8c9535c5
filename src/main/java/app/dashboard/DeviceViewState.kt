/*
 * Immutable UI snapshot of one connected device for the dashboard: its info, display names,
 * connection flags and battery states.
 */
package app.dashboard

import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import device.battery.AppKitDeviceInfo
import headphone.playback.DeviceConnectionStatus

/**
 * bottomDeviceName, both battery states and nothing else may be null; the other fields must always
 * be supplied.
 */
data class DeviceViewState(
    val deviceInfo: AppKitDeviceInfo,
    val topDeviceName: String,
    val bottomDeviceName: String?,
    val isConnected: Boolean,
    val chargingCaseBatteryState: GaltetoItemState?,
    val batteryState: GaltetoItemTypeState?,
    val deviceConnectionStatus: DeviceConnectionStatus,
)
