package app.experience

import kotlinx.coroutines.flow.Flow

/** Exposes a feature's shared connection flow. */
interface ConnectionFlowProvider {
    fun getConnectionFlow(): Flow<*>
}
