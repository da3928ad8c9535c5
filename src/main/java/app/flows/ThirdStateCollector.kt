/*
 * Runs reload on the data source held by the ref flow's current value.
 */
package app.flows

import app.device.services.ServiceContainer

class ThirdStateCollector(
    private val store: ServiceContainer,
) {
    suspend fun collect() {
        store.refFlow.value.renteniaDataSource.reload()
    }
}
