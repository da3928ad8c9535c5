package app.flow2

import java.util.function.Predicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s values that pass [predicate]; [kind] picks the predicate. Kind 1 (the profile's tests
 * state, app.profile.cards.TestsViewModel) keeps the non-null values; without a kind there is no
 * predicate and every value passes (the voice-control states, and DispatchingFunction's kind 12,
 * which runs a FilteredFlow's predicate).
 */
class FilteredFlow @JvmOverloads constructor(
    @JvmField val upstream: Flow<*>,
    kind: Int = 0,
) : Flow<Any?> {

    @JvmField
    val predicate: Predicate<Any?>? = when (kind) {
        1 -> Predicate { it != null }
        else -> null
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (predicate == null || predicate.test(value)) collector.emit(value)
        }
    }
}
