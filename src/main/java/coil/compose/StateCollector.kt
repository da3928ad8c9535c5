/*
 * Flow collector that passes each emitted state straight to the painter's updateState, in emission
 * order.
 */
package coil.compose

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val painter: AsyncImagePainter) : FlowCollector<AsyncImagePainter.State> {
    override suspend fun emit(value: AsyncImagePainter.State) {
        painter.updateState(value)
    }
}
