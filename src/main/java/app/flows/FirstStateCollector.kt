/*
 * Runs sync on the data source held by the provider flow's current value.
 */
package app.flows

import app.device.services.ServiceContainer

class FirstStateCollector(
    private val store: ServiceContainer,
) {
    suspend fun collect() {
        store.providerFlow.value.renteniaDataSource.sync()
    }
}
