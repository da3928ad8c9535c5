/*
 * Runs refresh on the data source held by the binding flow's current value.
 */
package app.flows

import app.device.services.ServiceContainer

class SecondStateCollector(
    private val store: ServiceContainer,
) {
    suspend fun collect() {
        store.bindingFlow.value.renteniaDataSource.refresh()
    }
}
