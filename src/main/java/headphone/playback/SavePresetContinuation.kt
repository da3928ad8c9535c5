package headphone.playback

import com.rentenia.sdk.android.devices.interactor.DeviceInteractor

/** The session of a connected headset that a [ConnectedState] carries: the headset's SDK interactor. */
class SavePresetContinuation(val interactor: DeviceInteractor)
