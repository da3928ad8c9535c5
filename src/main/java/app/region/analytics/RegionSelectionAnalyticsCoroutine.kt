/*
 * Wraps one analytics call as a suspend lambda that records the region selection event through the
 * fragment's navigator.
 */
package app.region.analytics

import analyticsevents.RegionalSelection as RegionSelectionEvent
import com.rentenia.earbuds.presentation.onboarding.region.RegionSelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RegionSelectionAnalyticsCoroutine(private val fragment: RegionSelectionFragment) : suspend (CoroutineScope) -> Unit {
    /** The launcher's form (the continuation is unused). */
    constructor(fragment: RegionSelectionFragment, continuation: Continuation<*>?) : this(fragment)

    suspend operator fun invoke() {
        fragment.navigator.trackEvent(RegionSelectionEvent)
    }

    /**
     * The scope argument is ignored, so both invoke forms track the same single event.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
