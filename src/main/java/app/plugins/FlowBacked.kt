package app.plugins

import kotlinx.coroutines.flow.Flow

/**
 * A plug-in that reports events; the experiences integrator counts a plug-in that has emitted one
 * as in use (its serviceRequired).
 */
interface FlowBacked {
    fun events(): Flow<*>
}
