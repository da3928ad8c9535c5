package control

import capability.CapabilityItem
import kotlinx.coroutines.flow.Flow

/**
 * The device's touch-control capability: reads the button/gesture command mapping, assigns
 * commands and runs single commands.
 */
interface CommandController : CapabilityItem {
    suspend fun handleAction(destination: Destination, action: ControlAction)

    suspend fun onState(): TouchState

    suspend fun dispatchAction(action: ControlAction)

    suspend fun process()

    suspend fun performAction(action: ControlAction): Boolean

    fun observe(): Flow<ControlAction>
}
