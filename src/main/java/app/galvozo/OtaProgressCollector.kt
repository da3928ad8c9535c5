/*
 * Collects a progress flow through an OtaUpdateCollector that wraps the downstream collector and
 * the plugin.
 */
package app.galvozo

import app.galvozo.OtaUpdateCollector as DeviceFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaProgressCollector(
    private val flow: Flow<*>,
    private val plugin: FotaPluginImpl,
) {
    suspend fun invoke(it: FlowCollector<Any?>) {
        flow.collect(DeviceFlowCollector(25, it, plugin))
    }
}
