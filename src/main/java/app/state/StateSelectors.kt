package app.state

import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import headphone.playback.SavePresetContinuation

/**
 * Reads the headset out of an app-state snapshot: a connected state carries its session, and only
 * a SavePresetContinuation session holds the device interactor.
 */
object StateSelectors {

    /** The interactor of the connected headset, or null while no headset is connected. */
    @JvmStatic
    fun activeInteractor(state: AppStateSnapshot): DeviceInteractor? =
        ((state.connectionState as? ConnectedState)?.source as? SavePresetContinuation)?.interactor

    /** Whether the state holds no connected headset. */
    @JvmStatic
    fun hasNoDevice(state: AppStateSnapshot): Boolean = activeInteractor(state) == null
}
