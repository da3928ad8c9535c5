/*
 * Loads the head gesture state on the repository's coroutine context and keeps only the gestures
 * whose event matches the requested type.
 */
package app.controls

import app.headset.HeadGestureEventStatus
import app.headset.HeadGestureType
import app.injection.StoreDependencies
import app.remote.DeviceSyncRepository
import kotlinx.coroutines.withContext

class ControlsFilterUseCase(private val controlsRepository: DeviceSyncRepository) {

    suspend fun getControlsFor(gestureType: HeadGestureType): List<HeadGestureEventStatus> {
        val headGestureState = withContext((controlsRepository.dispatchers as StoreDependencies).coroutine) {
            controlsRepository.loadHeadGestureState()
        }
        // The list cast is unchecked; returns an empty list when nothing matches.
        return (headGestureState.gestures as List<HeadGestureEventStatus>).filter { it.event == gestureType }
    }
}
