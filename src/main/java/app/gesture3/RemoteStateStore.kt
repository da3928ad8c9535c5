package app.gesture3

import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the head-gesture settings of the connected headset.
 */
interface RemoteStateStore : capability.CapabilityItem {
    suspend fun getVolumeGestureEnabled(): Boolean

    suspend fun getState(): GesturesState2

    suspend fun setGestureEvent(event: GestureCode, action: ButtonCode, isEnabled: Boolean)

    suspend fun setVolumeGesture2(isEnabled: Boolean)

    suspend fun getCalibration2(): GestureState

    fun observeGestureCalibration(): Flow<GestureState>

    suspend fun setCalibration(state: CalibrationState2, settings: CalibrationSettings2?)

    // Names the app/remote callers use: fetchState = volume-gesture state, refreshState = set it,
    // sendGesture = setGestureEvent (the guest capability logs them as get/setVolumeGestureState, setAction).
    suspend fun fetchState(): Boolean = getVolumeGestureEnabled()

    suspend fun refreshState(forceRefresh: Boolean) = setVolumeGesture2(forceRefresh)

    suspend fun sendGesture(event: GestureCode, action: ButtonCode, repeat: Boolean) =
        setGestureEvent(event, action, repeat)
}
