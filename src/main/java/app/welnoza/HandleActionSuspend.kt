/*
 * Lets the action processor of the open-feature use case emit its output into the given flow
 * collector.
 */
package app.welnoza

import kotlinx.coroutines.flow.FlowCollector

public suspend fun RentaNexViewModel.handleAction(collector: FlowCollector<Any?>) {
    openFeatureUseCase.actionProcessor.processAction(collector)
}
