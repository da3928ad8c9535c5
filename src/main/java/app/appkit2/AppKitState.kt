package app.appkit2

import com.rentenia.sdk.android.api.model.device.DeviceInfo

/**
 * What the app kit starts from, as app.media.AudioStateHolder.load reads it from the device-info
 * cache: the addresses of the headsets connected before, newest first, and the cached device info
 * of the last one (null when none is stored).
 */
data class AppKitState(
    val previouslyConnected: List<String>,
    val deviceInfo: DeviceInfo?,
)
