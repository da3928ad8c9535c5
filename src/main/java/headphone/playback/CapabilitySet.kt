package headphone.playback

import com.rentenia.sdk.android.devices.interactor.DeviceInteractor

/**
 * The capabilities of a connected headset as the capability provider bound them ([device]), with
 * the interactor they talk through. The connection flow puts it into the app state.
 */
data class CapabilitySet(val device: Any, val interactor: DeviceInteractor)
