package app.latest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The transformLatest body of ShortcutsUseCase.combineShortcutFlows ([kind] 2; [arity] and
 * [completion] are the lambda's arity and continuation slot its call site passes, 3 and null).
 * Each value is a bound headset id with the source of experiences (MappedFlow kind 4): the
 * experiences are handed on with the id for as long as that headset stays bound (transformLatest
 * stops following them when another id arrives); while none is bound, no experiences.
 */
class DeviceTransform(
    private val arity: Int,
    private val completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val (deviceId, source) = value as Pair<*, *>
        if (deviceId == null) {
            collector.emit(null to emptyList<Any?>())
        } else {
            collector.emitAll((source as Flow<*>).map { deviceId to it })
        }
    }
}
