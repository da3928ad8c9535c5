package app.introduction

import app.flow.TransformedFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of [flow]'s upstream to its transform (an error dialog for a failed load), whose
 * confirm button runs [onAction].
 */
class TransformedFlowCollector(
    private val flow: TransformedFlow,
    private val onAction: () -> Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flow.transform.apply(value) { onAction() }
    }
}
