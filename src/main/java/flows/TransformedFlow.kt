package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transform step over [upstream], merged by the compiler into one class where [kind] picks the
 * step (kind 3: the personal-sound profile flow that PeldeVexExperience.loadExperience collects).
 * The code shows no transform body for that kind, so values are forwarded unchanged, as
 * [MappedFlow] does.
 */
class TransformedFlow(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
