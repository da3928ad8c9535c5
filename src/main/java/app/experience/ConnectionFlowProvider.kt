package app.experience

import app.plugins.FlowBacked
import kotlinx.coroutines.flow.Flow

/**
 * Exposes a feature's shared connection flow. Its emissions are the feature's events for the
 * experiences integrator (FlowBacked): a set-up voice control needs the kit's voice-detection
 * service.
 */
interface ConnectionFlowProvider : FlowBacked {
    fun getConnectionFlow(): Flow<*>

    override fun events(): Flow<*> = getConnectionFlow()
}
