package profile.results

import kotlinx.coroutines.flow.FlowCollector

/**
 * The two ends [FlowEmitter] writes to: [emitter] takes the [DeviceInfoContinuation] signal, and
 * [sink] records the emitter's key once that signal has been emitted.
 */
class FlowStore(
    val emitter: FlowCollector<DeviceInfoContinuation>,
    val sink: KeySink,
)

/** Records a key (FlowEmitter's), after its signal was emitted. */
fun interface KeySink {
    fun record(key: String)
}
