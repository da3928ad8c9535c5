/*
 * Pairs each connection snapshot with the latest stepper list and forwards the list that the
 * mode-0 check of DeviceUpdateSuspend returns for each pair.
 */
package app.device.sync

import app.di12.AppContainer
import headphone.playback.AppStateSnapshot
import app.luna2.TransformingFlow
import app.session.Collectable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/** Emits the connection flow combined with the stepper flow, each pair checked by [DeviceUpdateSuspend]. */
class SyncCollectorRunner(
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    private val session: Collectable,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        // The cast only checks the type; the snapshot is not used after this line.
        value as AppStateSnapshot

        val connectionFlow = session.connectionFlow()
        val stepperFlow = TransformingFlow(AppContainer.shared.stepper(), 2)
        // combine emits once both flows have a value, and a failing check throws out of emitAll.
        collector.emitAll(
            combine(connectionFlow, stepperFlow) { snapshot, list ->
                DeviceUpdateSuspend(0, enabled, snapshot, list)()
            }
        )
    }
}
