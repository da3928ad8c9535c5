package mimi.sdk.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow built from one value; [kind] is the variant number its call sites pass. Kind 5 is a flow
 * of that one value (PartnerIdLambda's updated device info, UpdateFlowLambda's experience pairs,
 * VoiceControlSetup's enabled flag): it emits [value] once and completes. Kind 11 wraps a flow
 * (GalvozoDiscovery's mapped scan results) and hands each of its values on in order, completing or
 * failing with it, as the project's other flow wrappers (app.battery2.FlowMapper) do.
 */
class FlowWrapper(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> collector.emit(value)
            11 -> (value as Flow<*>).collect { collector.emit(it) }
            else -> throw IllegalStateException("FlowWrapper kind $kind")
        }
    }
}
