package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's map step over [upstream], merged by the compiler into one class where [kind]
 * picks the mapping and [owner] is the view model the mapping lambda captured (profile/onboarding:
 * kind 5 the tests flow of TestsViewModel, kind 6 the user flow of UserViewModel). The code shows
 * no mapping body for either kind, so values are forwarded unchanged.
 */
class MappedFlow(
    val upstream: Flow<*>,
    val owner: Any?,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
