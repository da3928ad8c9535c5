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
}
